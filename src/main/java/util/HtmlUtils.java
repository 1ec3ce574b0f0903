package util;

/**
 * Builds coloured HTML fragments for Html.fromHtml.
 */
public class HtmlUtils {

    /**
     * Wraps text in a font tag of the given colour, e.g. "#FF0000".
     */
    public static String colorText(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
