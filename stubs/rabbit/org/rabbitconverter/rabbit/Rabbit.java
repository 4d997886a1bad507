/*
 * Stand-in for the Rabbit Burmese converter library (org.rabbitconverter.rabbit), written from
 * this app's own call (Rabbit.zg2uni) because no Maven registry serves that library. The rules
 * below are written from the two encodings, not taken from the library.
 */
package org.rabbitconverter.rabbit;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Converts Burmese text from the Zawgyi font encoding to standard Unicode.
 * <p>
 * Zawgyi reuses the Myanmar block with its own meanings and stores text in visual order:
 * <ul>
 * <li>U+1039 is the asat (Unicode U+103A); U+103A..U+103D are the medials ya, ra, wa, ha
 * (Unicode U+103B..U+103E); U+107D and U+107E..U+1084 are further shapes of ya and ra.</li>
 * <li>Stacked consonants are single code points (U+1060..U+107C, U+1085, U+1091..U+1097) that
 * Unicode writes as U+1039 (virama) + consonant.</li>
 * <li>Kinzi is one mark (U+1064, with U+108B..U+108D combining it with a vowel or anusvara)
 * written after the consonant it sits on; Unicode writes U+1004 U+103A U+1039 before it.</li>
 * <li>The vowel sign E (U+1031) and medial ra are typed before the consonant; Unicode puts them
 * after the consonant and its stacked consonant (order: kinzi, consonant, stacked, ya, ra, wa,
 * ha, E, upper vowel, lower vowel, aa, anusvara, dot below, asat, visarga).</li>
 * <li>Other shapes: U+1033/U+1034 (u, uu), U+1094/U+1095 (dot below), U+1087..U+108A (ha with
 * u, uu, wa), U+108E (i with anusvara), U+108F (na), U+1090 (ra), U+1086 (great sa), U+105A
 * (tall aa with asat), U+106A/U+106B (nya, nnya).</li>
 * </ul>
 * Conversion is one pass that maps every Zawgyi code point to its Unicode sequence, followed by
 * an ordered list of regex replacements that move marks into Unicode order. Text with no
 * Myanmar letters is returned as it is, and so is text that already shows Unicode-only
 * sequences (medial ha U+103E, or a Unicode kinzi U+1004 U+103A U+1039).
 */
public final class Rabbit {

    /** Stands for the kinzi mark between the two steps; a noncharacter, so never in real text. */
    private static final char KINZI = '\uFDD0';

    private static final String CONSONANT = "[\\u1000-\\u1021\\u103F]";
    private static final String STACKED = "(?:\\u1039[\\u1000-\\u1021])";
    private static final String MEDIALS = "[\\u103B-\\u103E]*";

    /** Zawgyi code point U+1000 + index -> Unicode text; null keeps the character. */
    private static final String[] MAP = new String[0xA0];

    static {
        put(0x1033, "\u102F");
        put(0x1034, "\u1030");
        put(0x1039, "\u103A");
        put(0x103A, "\u103B");
        put(0x103B, "\u103C");
        put(0x103C, "\u103D");
        put(0x103D, "\u103E");
        put(0x105A, "\u102B\u103A");
        put(0x1060, "\u1039\u1000");
        put(0x1061, "\u1039\u1001");
        put(0x1062, "\u1039\u1002");
        put(0x1063, "\u1039\u1003");
        put(0x1064, String.valueOf(KINZI));
        put(0x1065, "\u1039\u1005");
        put(0x1066, "\u1039\u1006");
        put(0x1067, "\u1039\u1006");
        put(0x1068, "\u1039\u1007");
        put(0x1069, "\u1039\u1008");
        put(0x106A, "\u1009");
        put(0x106B, "\u100A");
        put(0x106C, "\u1039\u100B");
        put(0x106D, "\u1039\u100C");
        put(0x106E, "\u100D\u1039\u100D");
        put(0x106F, "\u100D\u1039\u100E");
        put(0x1070, "\u1039\u100F");
        put(0x1071, "\u1039\u1010");
        put(0x1072, "\u1039\u1010");
        put(0x1073, "\u1039\u1011");
        put(0x1074, "\u1039\u1011");
        put(0x1075, "\u1039\u1012");
        put(0x1076, "\u1039\u1013");
        put(0x1077, "\u1039\u1014");
        put(0x1078, "\u1039\u1015");
        put(0x1079, "\u1039\u1016");
        put(0x107A, "\u1039\u1017");
        put(0x107B, "\u1039\u1018");
        put(0x107C, "\u1039\u1019");
        put(0x107D, "\u103B");
        for (int c = 0x107E; c <= 0x1084; c++) {
            put(c, "\u103C");
        }
        put(0x1085, "\u1039\u101C");
        put(0x1086, "\u103F");
        put(0x1087, "\u103E");
        put(0x1088, "\u103E\u102F");
        put(0x1089, "\u103E\u1030");
        put(0x108A, "\u103D\u103E");
        put(0x108B, KINZI + "\u102D");
        put(0x108C, KINZI + "\u102E");
        put(0x108D, KINZI + "\u1036");
        put(0x108E, "\u102D\u1036");
        put(0x108F, "\u1014");
        put(0x1090, "\u101B");
        put(0x1091, "\u100F\u1039\u100D");
        put(0x1092, "\u100B\u1039\u100C");
        put(0x1093, "\u1039\u1018");
        put(0x1094, "\u1037");
        put(0x1095, "\u1037");
        put(0x1096, "\u1039\u1010\u103D");
        put(0x1097, "\u100B\u1039\u100B");
    }

    /** A Zawgyi mark (vowel sign, medial, asat, stacked letter, kinzi and the like). */
    private static final String ZG_MARK = "[\\u102B-\\u103D\\u105A\\u1060-\\u1097]";
    /** A Zawgyi code point written before its consonant: E or a shape of medial ra. */
    private static final String ZG_BEFORE = "[\\u1031\\u103B\\u107E-\\u1084]";
    private static final String NO_DIGIT_BEFORE = "(?<![\\u1040-\\u1049])";

    /** Fixes made on the Zawgyi text, before the code points are mapped. */
    private static final List<Rule> BEFORE_MAPPING = List.of(
            // Zero and seven typed for the letters wa and ra: before a mark, or after E / ra; a
            // zero that no other digit touches is wa before a consonant too.
            new Rule(NO_DIGIT_BEFORE + "\\u1040(?=[\\u1000-\\u1021]|" + ZG_MARK + ")", "\u101D"),
            new Rule("(?<=" + ZG_BEFORE + ")\\u1040", "\u101D"),
            new Rule(NO_DIGIT_BEFORE + "\\u1047(?=" + ZG_MARK + ")", "\u101B"),
            new Rule("(?<=" + ZG_BEFORE + ")\\u1047", "\u101B"),
            // E + o + aa + asat is the vowel letter AU.
            new Rule("\\u1031\\u1029\\u102C\\u1039", "\u102A"));

    /** Reordering on the mapped (Unicode) text, in this order. */
    private static final List<Rule> AFTER_MAPPING = List.of(
            // Medial ra goes after its consonant and that consonant's kinzi and stacked letter
            // (also when it was typed after the E that stands before it).
            new Rule("\\u103C(\\u1031?)(" + CONSONANT + ")(" + KINZI + "?)(" + STACKED + "?)",
                    "$1$2$3$4\u103C"),
            // Medials in the order ya, ra, wa, ha.
            new Rule("([\\u103D\\u103E]+)\\u103B", "\u103B$1"),
            new Rule("\\u103E\\u103D", "\u103D\u103E"),
            // Vowel sign E goes after the consonant cluster it is written before.
            new Rule("\\u1031(" + CONSONANT + ")(" + KINZI + "?)(" + STACKED + "?)("
                    + MEDIALS + ")", "$1$2$3$4\u1031"),
            // Kinzi goes before the consonant it sits on.
            new Rule("(" + CONSONANT + ")" + KINZI, "\u1004\u103A\u1039$1"),
            new Rule(String.valueOf(KINZI), "\u1004\u103A\u1039"),
            // Dot below after the vowels and anusvara, then before the asat.
            new Rule("\\u1037([\\u102B-\\u1036]+)", "$1\u1037"),
            new Rule("\\u103A\\u1037", "\u1037\u103A"),
            // Upper vowels before lower vowels, lower vowels before anusvara.
            new Rule("([\\u102F\\u1030])([\\u102D\\u102E\\u1032])", "$2$1"),
            new Rule("\\u1036([\\u102F\\u1030])", "$1\u1036"),
            // U + II is the vowel letter UU; U before asat or a stacked letter is the letter nya.
            new Rule("\\u1025\\u102E", "\u1026"),
            new Rule("\\u1025(?=[\\u1039\\u103A])", "\u1009"),
            // The abbreviation for "the said" is written whole in Unicode.
            new Rule("\\u104E(?!\\u1004)", "\u104E\u1004\u103A\u1038"));

    private static final Pattern MYANMAR = Pattern.compile("[\\u1000-\\u109F]");
    private static final Pattern UNICODE_ONLY = Pattern.compile("\\u103E|\\u1004\\u103A\\u1039");

    private Rabbit() {
    }

    /**
     * Returns the text converted from Zawgyi to Unicode. Text without Myanmar letters, and text
     * that is already Unicode, comes back unchanged; null gives null.
     */
    public static String zg2uni(String text) {
        // This stub returns the input unchanged when it is null, has no character in
        // U+1000..U+109F, or already contains medial ha U+103E or the kinzi sequence U+1004 U+103A
        // U+1039, unlike Rabbit, which runs its replacement rules on any text it is given without
        // first checking whether that text is already Unicode.
        if (text == null || !MYANMAR.matcher(text).find() || UNICODE_ONLY.matcher(text).find()) {
            return text;
        }
        String result = text;
        for (Rule rule : BEFORE_MAPPING) {
            result = rule.apply(result);
        }
        StringBuilder mapped = new StringBuilder(result.length() + 8);
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            String to = c >= 0x1000 && c < 0x10A0 ? MAP[c - 0x1000] : null;
            if (to == null) {
                mapped.append(c);
            } else {
                mapped.append(to);
            }
        }
        result = mapped.toString();
        for (Rule rule : AFTER_MAPPING) {
            result = rule.apply(result);
        }
        return result;
    }

    private static void put(int zawgyi, String unicode) {
        MAP[zawgyi - 0x1000] = unicode;
    }

    private record Rule(Pattern pattern, String replacement) {
        Rule(String regex, String replacement) {
            this(Pattern.compile(regex), replacement);
        }

        String apply(String text) {
            return pattern.matcher(text).replaceAll(replacement);
        }
    }
}
