/*
 * Builds styled text for a TextView in which the gap between paragraphs is taller than the normal
 * line spacing. Each spacing variant first sets the view's line spacing and then reads back
 * getLineHeight. It turns that into a pixel height and sets it as the bounds of one drawable that
 * is one pixel wide. An ImageSpan of that drawable is placed over every '\r', so the line holding
 * each marker stretches to that height. setParagraphText and applyParagraphSpacing insert a '\r'
 * after each '\n', while setParagraphSpacing and highlightParagraph expect the markers to be in
 * the text already.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.util.Logger;
import androidx.core.content.ContextCompat;

public class SpannableUtil {
    public static String tag = "SpannableUtil";

    /**
     * line_py and line_spacing are both scaled by the display density, so they are taken as dp;
     * line_spacing becomes the added line spacing in pixels, with a multiplier of 1.
     */
    public static void setParagraphText(Context context, TextView textView, String content, int line_py, int line_spacing) {
        //判读文本是否要缩进
        if (!content.contains("\n")) {
            // Text without a paragraph break skips all spacing work, including setLineSpacing, so
            // the view keeps whatever spacing it had before.
            textView.setText(content);
            return;
        }

        //在每个换行后插入\r，用于放置段间距图片
        String content1 = content.replace("\n", "\n\r");
        //设置文本的行间距
        textView.setLineSpacing(line_spacing * context.getResources().getDisplayMetrics().density, 1);
        //获取文本行高度
        float lineHeight = textView.getLineHeight();

        SpannableString spannableString = new SpannableString(content1);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float density = context.getResources().getDisplayMetrics().density;
        //换算行距
        int desiredHeight = (int) (density * (line_py - line_spacing) + (lineHeight - line_spacing * density) / 1.2);
        // Every ImageSpan below shares this one drawable, so these bounds apply to all markers;
        // the width of 1 keeps each marker one pixel wide.
        drawable.setBounds(0, 0, 1, desiredHeight);
        int length = spannableString.length();
        // Scans the string with the markers added, not the original content; each '\r' is a single
        // character, so the span [i, i+1) replaces exactly that character with the image.
        for (int i = 0; i < length; i++) {
            if (spannableString.charAt(i) == '\r') {
                spannableString.setSpan(new ImageSpan(drawable), i, i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(spannableString);
        float textSize = textView.getTextSize();
        float lineSpacingExtra1 = textView.getLineSpacingExtra();
        float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
        Logger.log(new Object[]{tag, "density---" + density + ",lineHeight---" + lineHeight + ",lineSpacingExtra---" + lineSpacingExtra1 + ",lineSpacingMultiplier---" + lineSpacingMultiplier+",textSize---" + textSize});
    }

    /**
     * 设置段落间距
     * @param line_py 段落间距
     * @param line_spacing 当前tv_text 设置的行间距
     */
    public static void setParagraphSpacing(Context context, TextView textView, String content, float line_py, float line_spacing) {
        // Unlike setParagraphText, line_spacing is a line-height multiplier here and no '\r' is
        // inserted. Only markers already present in content get the spacing image, and text
        // without any '\r' just gets the multiplier.
        Logger.log(new Object[]{tag, "content1--" + content.length()});
        //设置文本的行间距
        textView.setLineSpacing(0, line_spacing);
        //获取文本行高度
        float lineHeight = textView.getLineHeight();

        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = textView.getTextSize();
        //换算行距
        BigDecimal subtract = new BigDecimal(Float.toString(line_py)).subtract(new BigDecimal(Float.toString(line_spacing)));
        // Height = lineHeight × (line_py − line_spacing + 1). Parsing the floats through
        // Float.toString keeps their decimal form, so 1.5 − 1.2 is exactly 0.3. With lineHeight 60
        // that gives 60 × 1.3 = 78.0, and intValue drops any fraction.
        BigDecimal multiply =new BigDecimal(lineHeight).multiply(subtract.add(new BigDecimal(1)));
        int bottom = multiply.intValue();
        drawable.setBounds(0, 0, 1, bottom);
        int length = spannableString.length();
        for (int i = 0; i < length; i++) {
            if (spannableString.charAt(i) == '\r') {
                spannableString.setSpan(new ImageSpan(drawable), i, i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        Logger.log(new Object[]{tag, "content2--" + content.length()});
        textView.setText(spannableString);

        float lineSpacingExtra = textView.getLineSpacingExtra();
        float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
        Logger.log(new Object[]{tag, "density---" + density
                + ",lineHeight---" + lineHeight
                + ",lineSpacingExtra---" + lineSpacingExtra
                + ",lineSpacingMultiplier---" + lineSpacingMultiplier
                + ",textSize---" + textSize
                + ",subtract---"+subtract
                + ",multiply---"+multiply
                + ",bottom---"+bottom});
    }

    /**
     * Uses the same height rule as setParagraphSpacing, but builds the markers itself. Existing
     * '\r' characters are removed first, so a "\r\n" ending or text that was already processed
     * does not end up with two markers; for example "a\r\nb" becomes "a\n\rb".
     */
    public static void applyParagraphSpacing(Context context, TextView tvResult, String content, float line_py, float line_spacing) {
        Logger.log(new Object[]{tag, "content1--" + content.length()});
        //判读文本是否要缩进
        if (!content.contains("\n")) {
            tvResult.setText(content);
            return;
        }
        //去掉原有的\r，并在每个换行后插入\r，用于放置段间距图片
        String content1 = content.replace("\r","").replace("\n", "\n\r");
        //设置文本的行间距
        tvResult.setLineSpacing(0, line_spacing);
        //获取文本行高度
        float lineHeight = tvResult.getLineHeight();

        SpannableString spannableString = new SpannableString(content1);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = tvResult.getTextSize();
        //换算行距
        BigDecimal subtract = new BigDecimal(Float.toString(line_py)).subtract(new BigDecimal(Float.toString(line_spacing)));
        BigDecimal multiply =new BigDecimal(lineHeight).multiply(subtract.add(new BigDecimal(1)));
        int bottom = multiply.intValue();
        drawable.setBounds(0, 0, 1, bottom);
        int length = spannableString.length();
        for (int i = 0; i < length; i++) {
            if (spannableString.charAt(i) == '\r') {
                spannableString.setSpan(new ImageSpan(drawable), i, i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        Logger.log(new Object[]{tag, "content2--" + content1.length()});
        tvResult.setText(spannableString);

        float lineSpacingExtra = tvResult.getLineSpacingExtra();
        float lineSpacingMultiplier = tvResult.getLineSpacingMultiplier();
        Logger.log(new Object[]{tag, "density---" + density
                        + ",lineHeight---" + lineHeight
                        + ",lineSpacingExtra---" + lineSpacingExtra
                        + ",lineSpacingMultiplier---" + lineSpacingMultiplier
                        + ",textSize---" + textSize
                + ",subtract---"+subtract
                + ",multiply---"+multiply
                + ",bottom---"+bottom});
    }

    /**
     * Applies the spacing image to the '\r' markers already in content, as setParagraphSpacing
     * does, then colors the range [start, end) blue. Both offsets are first shifted right by the
     * number of "\n\r" pairs that countOccurrencesUpTo finds up to start.
     */
    public static void highlightParagraph(Context context, TextView tvResult, String content, int start, int end, float line_py, float line_spacing) {
        Logger.log(new Object[]{tag, "content1--" + content.length()});
        //设置文本的行间距
        tvResult.setLineSpacing(0, line_spacing);
        //获取文本行高度
        float lineHeight = tvResult.getLineHeight();

        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = tvResult.getTextSize();
        //换算行距
        BigDecimal subtract = new BigDecimal(Float.toString(line_py)).subtract(new BigDecimal(Float.toString(line_spacing)));
        BigDecimal multiply =new BigDecimal(lineHeight).multiply(subtract.add(new BigDecimal(1)));
        int bottom = multiply.intValue();
        drawable.setBounds(0, 0, 1, bottom);

        int length = spannableString.length();
        for (int i = 0; i < length; i++) {
            if (spannableString.charAt(i) == '\r') {
                spannableString.setSpan(new ImageSpan(drawable), i, i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        Logger.log(new Object[]{tag, "content2--" + content.length()});
        int countOfParagraph = countOccurrencesUpTo(content, "\n\r", start);
        Logger.log(new Object[]{tag, "countOfParagraph:" + countOfParagraph});
        // Example: start 10 and end 20 with two pairs found give the range [12, 22); end plus the
        // count must stay within the text length, or setSpan throws. SPAN_EXCLUSIVE_INCLUSIVE
        // makes text inserted right at the end of the range take the color too.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.velvalia.mtlangselector.R.color.main_blue)),start + countOfParagraph, end + countOfParagraph, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvResult.setText(spannableString);
        float lineSpacingExtra = tvResult.getLineSpacingExtra();
        float lineSpacingMultiplier = tvResult.getLineSpacingMultiplier();
        Logger.log(new Object[]{tag, "density---" + density
                + ",lineHeight---" + lineHeight
                + ",lineSpacingExtra---" + lineSpacingExtra
                + ",lineSpacingMultiplier---" + lineSpacingMultiplier
                + ",textSize---" + textSize
                + ",subtract---"+subtract
                + ",multiply---"+multiply
                + ",bottom---"+bottom});
    }

    // 计算指定位置之前出现的段落分隔数
    public static int countOccurrencesUpTo(String input, String regex, int position) {
        // The pattern is found with indexOf as a plain substring, not as a regular expression.
        // Example: in "ab\n\rcd\n\ref" the pairs start at 2 and 6; position 2 returns 0, 3 returns
        // 1 and 6 returns 2. The first pair counts only if it starts before position, and each
        // later pair if it starts at or before it.
        int startPosition = input.indexOf(regex);
        if (startPosition == -1) {
            // 如果找不到匹配项，返回0
            return 0;
        }

        if (position <= startPosition ) {
            return 0;
        }

        int count = 1;
        int lastIndex = startPosition;
        boolean breakLoop = true;
        // Each search resumes after the previous match, so overlapping occurrences are not
        // counted; the loop ends at the first match past position or when no match is left.
        while (breakLoop) {
            // 从上一个出现的位置之后查找下一个出现的索引
            lastIndex = input.indexOf(regex,lastIndex + regex.length());
            Logger.log(new Object[]{tag, "indexOfRegex--" + lastIndex});
            if(lastIndex == -1 || position < lastIndex){
                breakLoop = false;
                continue;
            }
            count++;
        }
        return count;
    }


    /**
     * Uses a text size instead of images: each non-overlapping "\n\n" gets an AbsoluteSizeSpan on
     * its second '\n', sized desiredHeight in dip (the true flag) after truncation to int, which
     * sets the height of that blank line. In "a\n\n\nb" only the pair at 1–2 matches, so the span
     * covers index 2 alone.
     */
    public static SpannableString createSizedSpannable(String fullText, float desiredHeight) {
        SpannableString spannableString = new SpannableString(fullText);
        String regx = "\n\n";
        Pattern pattern = Pattern.compile(regx);

        Matcher matcher = pattern.matcher(fullText);
        while (matcher.find()) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) desiredHeight, true), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
