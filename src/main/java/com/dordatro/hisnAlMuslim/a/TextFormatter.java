/*
 * Replaces each Arabic letter from 0x0621 to 0x064A with the presentation form its neighbours call
 * for, and turns lam followed by one of four alefs into a single ligature. A static block fills
 * FORMS once from JOINING. format then walks the text, using joiningType to classify each
 * character and neighbour to find the nearest non-haraka character on each side. It picks the
 * isolated, final, initial or medial form by adding 0 to 3 to the isolated code. Characters
 * outside that range, harakat and tatweel are copied unchanged, which is why a second pass changes
 * nothing.
 */
package com.dordatro.hisnAlMuslim.a;

/**
 * Gives Arabic letters their joined presentation forms (Arabic Presentation Forms-B), so the text
 * shows joined where it is drawn letter by letter. Everything else is left as it is, and text that
 * went through format once comes back unchanged.
 */
public class TextFormatter {
    private static final char FIRST_LETTER = 0x0621;
    private static final char LAM = 0x0644;
    /**
     * Alef with madda, with hamza above, with hamza below, and plain alef: the four lam-alef
     * ligatures start at 0xFEF5, two forms each.
     */
    private static final String ALEFS = "\u0622\u0623\u0625\u0627";
    /**
     * Joining of each letter from 0x0621 to 0x064A: U joins neither side, R only the letter before
     * it, D both sides, C (tatweel) both sides without forms of its own, space no Arabic letter.
     */
    private static final String JOINING = "URRRRDRDRDDDDDRRRRDDDDDDDD     CDDDDDDDRRD";
    /**
     * Isolated form of each letter; final, initial and medial follow it for the letters that have
     * them.
     */
    private static final char[] FORMS = new char[JOINING.length()];

    static {
        // Each letter takes as many codes as it has forms: U takes one, R two and D four, while C
        // and the blanks take none. Trace: hamza (U) gets 0xFE80, the four R letters follow from
        // 0xFE81, and beh at index 7 lands on 0xFE8F, with its final, initial and medial forms at
        // 0xFE90 to 0xFE92.
        char form = 0xFE80;
        for (int i = 0; i < FORMS.length; i++) {
            char type = JOINING.charAt(i);
            FORMS[i] = form;
            form += type == 'U' ? 1 : type == 'R' ? 2 : type == 'D' ? 4 : 0;
        }
    }

    public static String format(String text) {
        StringBuilder out = new StringBuilder(text.length());
        // Index of the alef already written inside a lam-alef ligature, or -1 while there is none.
        int skip = -1;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char type = joiningType(c);

            // This check comes before the type test because the alef is R and would otherwise be
            // written a second time.
            if (i == skip) {
                continue; // the alef already written in a lam-alef ligature
            }
            // Null text throws at text.length(), and empty text gives an empty string.
            if ("URD".indexOf(type) < 0) {
                out.append(c);
                continue;
            }

            int previous = neighbour(text, i, -1);
            int next = neighbour(text, i, 1);
            // Only a D letter or tatweel reaches forward, so only those count as a join from
            // behind.
            boolean joinsPrevious = type != 'U' && previous >= 0
                    && "DC".indexOf(joiningType(text.charAt(previous))) >= 0;
            // Only D letters reach forward, and only to a letter that takes a join from behind.
            boolean joinsNext = type == 'D' && next >= 0
                    && "RDC".indexOf(joiningType(text.charAt(next))) >= 0;
            // next passes over harakat, so lam, fatha, alef still forms the ligature.
            int alef = c == LAM && next >= 0 ? ALEFS.indexOf(text.charAt(next)) : -1;

            if (alef >= 0) {
                // The ligature has only isolated and final forms, so joinsNext is ignored. Plain
                // alef (index 3) after a joining letter gives 0xFEF5 + 6 + 1 = 0xFEFC.
                out.append((char) (0xFEF5 + 2 * alef + (joinsPrevious ? 1 : 0)));
                skip = next;
            } else {
                // The offset is 1 for final, 2 for initial and 3 for medial.
                out.append((char) (FORMS[c - FIRST_LETTER] + (joinsPrevious ? 1 : 0) + (joinsNext ? 2 : 0)));
            }
        }

        return out.toString();
    }

    /**
     * T for harakat, which are passed over when finding a letter's neighbours.
     */
    private static char joiningType(char c) {
        // JOINING ends exactly where the harakat begin, at 0x064B.
        if (c >= FIRST_LETTER && c < FIRST_LETTER + JOINING.length()) {
            return JOINING.charAt(c - FIRST_LETTER);
        }
        return (c >= 0x064B && c <= 0x065F) || c == 0x0670 ? 'T' : ' ';
    }

    /**
     * Index of the nearest character before (step -1) or after (step 1) index, harakat passed
     * over; -1 at either end of the text.
     */
    private static int neighbour(String text, int index, int step) {
        for (int i = index + step; i >= 0 && i < text.length(); i += step) {
            if (joiningType(text.charAt(i)) != 'T') {
                return i;
            }
        }
        return -1;
    }
}
