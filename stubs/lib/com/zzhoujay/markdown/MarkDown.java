// Stand-in for zzhoujay Markdown (com.zzhoujay.markdown), which no registry serves: only the members this app calls.
package com.zzhoujay.markdown;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders a small Markdown subset: # headings, paragraphs (blank-line separated), "-", "*", "+"
 * and "1." list items, **bold**, *italic*, [links](url) and ![images](url). It is turned into
 * HTML and parsed by Html.fromHtml, which asks the ImageGetter for each image.
 */
public class MarkDown {

    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s*(.*?)\\s*#*$");
    private static final Pattern UNORDERED_ITEM = Pattern.compile("^\\s*[-*+]\\s+(.*)$");
    private static final Pattern ORDERED_ITEM = Pattern.compile("^\\s*(\\d+)\\.\\s+(.*)$");

    /**
     * Reads the whole stream as UTF-8 and closes it. The text view is the one the result is
     * shown in; the ImageGetter sizes images itself.
     */
    public static Spanned fromMarkdown(InputStream inputStream, Html.ImageGetter imageGetter, TextView textView) {
        StringBuilder html = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher heading = HEADING.matcher(line);
                    Matcher unordered = UNORDERED_ITEM.matcher(line);
                    Matcher ordered = ORDERED_ITEM.matcher(line);
                    if (line.trim().isEmpty()) {
                        closeParagraph(html, paragraph);
                    } else if (heading.matches()) {
                        closeParagraph(html, paragraph);
                        int level = heading.group(1).length();
                        html.append("<h").append(level).append('>').append(inline(heading.group(2)))
                                .append("</h").append(level).append('>');
                    } else if (unordered.matches()) {
                        closeParagraph(html, paragraph);
                        html.append("&#8226; ").append(inline(unordered.group(1))).append("<br>");
                    } else if (ordered.matches()) {
                        closeParagraph(html, paragraph);
                        html.append(ordered.group(1)).append(". ").append(inline(ordered.group(2))).append("<br>");
                    } else {
                        if (paragraph.length() > 0) {
                            paragraph.append(' ');
                        }
                        paragraph.append(inline(line.trim()));
                    }
                }
                closeParagraph(html, paragraph);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Html.fromHtml(html.toString(), imageGetter, null);
    }

    private static void closeParagraph(StringBuilder html, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            html.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    /**
     * Escapes the HTML characters, then converts the inline marks; images before links, bold
     * before italic. Only * marks italic, so underscores in URLs stay as they are.
     */
    private static String inline(String text) {
        String result = TextUtils.htmlEncode(text);
        result = result.replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]+)\\)", "<img src=\"$2\" alt=\"$1\">");
        result = result.replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>");
        result = result.replaceAll("(\\*\\*|__)(.+?)\\1", "<b>$2</b>");
        result = result.replaceAll("\\*(.+?)\\*", "<i>$1</i>");
        return result;
    }
}
