/*
 * Checks format against exact code points for joins, lam-alef ligatures, harakat and untouched
 * text, including that a second pass changes nothing.
 */
package com.dordatro.hisnAlMuslim.a;

import static com.dordatro.hisnAlMuslim.a.TextFormatter.format;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFormatterTest {

    @Test
    public void lettersTakeTheFormOfTheirJoins() {
        // A lone beh takes its isolated form, FORMS[7].
        assertEquals("\uFE8F", format("ب"));
        // beh joins both sides: initial, medial, final
        assertEquals("\uFE91\uFE92\uFE90", format("ببب"));
        // alef joins only the letter before it, so the beh after it stands alone
        assertEquals("\uFE91\uFE8E\uFE8F", format("باب"));
        // hamza joins neither side
        assertEquals("\uFE8F\uFE80\uFE8F", format("بءب"));
        // tatweel joins both sides and keeps its own code
        assertEquals("\uFE91\u0640\uFE90", format("بـب"));
        // a space or punctuation breaks the join
        assertEquals("\uFE8F \uFE8F\u060C\uFE8F", format("ب ب،ب"));
    }

    @Test
    public void lamFollowedByAlefBecomesTheirLigature() {
        // Plain alef is ALEFS index 3, so the ligature is 0xFEF5 + 6 = 0xFEFB.
        assertEquals("\uFEFB", format("لا"));
        assertEquals("\uFE91\uFEFC", format("بلا"));
        // Madda is index 0, so the ligature is 0xFEF5.
        assertEquals("\uFEF5", format("لآ"));
        // Hamza above is index 1, and joined to the beh it gives 0xFEF5 + 2 + 1 = 0xFEF8.
        assertEquals("\uFE91\uFEF8", format("بلأ"));
        assertEquals("\uFEF9", format("لإ"));
    }

    @Test
    public void harakatArePassedOverAndStayWhereTheyAre() {
        assertEquals("\uFE91\u064E\uFE90", format("بَب"));
        // The fatha between lam and alef is written after the ligature.
        assertEquals("\uFEFB\u064E", format("لَا"));
        assertEquals("\u064E", format("\u064E"));
    }

    @Test
    public void otherTextIsKeptAndFormattedTextComesBackUnchanged() {
        assertEquals("Hi 12 (\uFE8F)!\n\n\uFE8F", format("Hi 12 (ب)!\n\nب"));
        String once = format("الحَمْدُ لله الذِي أحْيَانا بَعْدَمَا أمَاتَنَا وإلَيْهِ النَشُور\n\nلا إلَهَ إلا الله");
        // format output holds only presentation forms, harakat and characters it leaves alone, so
        // a second pass copies it unchanged.
        assertEquals(once, format(once));
    }
}
