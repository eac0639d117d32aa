/*
 * Gives a PreferenceActivity AppCompat styling and a support toolbar by sending lifecycle events,
 * content views, menus and titles to one AppCompatDelegate. The delegate is created on first use
 * and kept for the life of the activity. Lifecycle callbacks call super first and then the
 * delegate. The exception is onCreate, where the delegate's view factory and onCreate run before
 * super so that AppCompat can take over view inflation.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Use appcompat styling in the settings window
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    private AppCompatDelegate delegate;

    /**
     * Creates the delegate on the first call, with no callback, so every method here shares one
     * instance; the field is read only through this accessor.
     */
    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    /**
     * Returns the support action bar the delegate holds, such as the toolbar passed to setToolbar,
     * rather than PreferenceActivity's own action bar.
     */
    public ActionBar getActionBarCompat() {
        return getDelegate().getSupportActionBar();
    }

    /**
     * Set the Toolbar/ActionBar to use in this Activity
     *
     * @param toolbar the toolbar view to use as your Activity's ActionBar
     */
    public void setToolbar(@Nullable Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate inflates any views, or
        // AppCompat cannot swap in its own widgets.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Forwards the title so that the support action bar shows it too.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Content goes through the delegate so that it is placed inside the AppCompat decor that
        // hosts the toolbar.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }
}
