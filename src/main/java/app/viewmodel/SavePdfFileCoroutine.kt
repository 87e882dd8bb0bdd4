/*
 * Writes an A4 PDF into the documents directory, named by the view model's export name, and
 * returns its path. Three fonts are loaded from assets. The language string decides whether the
 * two texts go into separate paragraphs, with a script-specific font for firstText, or are joined
 * into one Song-font paragraph.
 */
package app.viewmodel

import android.text.TextUtils
import app.core.StoragePaths
import com.lowagie.text.Document
import com.lowagie.text.Font
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import com.lowagie.text.Paragraph

class SavePdfFileCoroutine(val parent: SavePdfCoroutine) {

    fun run(): String? {
        val pdfFile = File(StoragePaths.INSTANCE.getDocDir(parent.context) +
                parent.viewModel.exportFileName() + ".pdf")
        val fileOutputStream = FileOutputStream(pdfFile)
        // Identity-H is the horizontal Unicode encoding. All three fonts are loaded on every run,
        // even when only one of them is used.
        val ttfStSongName = BaseFont.createFont("assets/STSong.ttf", "Identity-H", false)

        val ttfNotoNaskhArabicName = BaseFont.createFont("assets/NotoNaskhArabic-Regular.ttf", "Identity-H", false)

        val ttfKorean = BaseFont.createFont("assets/korean.h2gtrm.ttf", "Identity-H", false)

        val mPageSize = PageSize.A4

        // The margins are left, right, top and bottom in points: 42, 42, 50 and 42.
        val document = Document(mPageSize, 42f, 42f, 50f, 42f)
        PdfWriter.getInstance(document, fileOutputStream)

        //设置中文字体
        val font = Font(ttfStSongName, 12f, 0)

        //文档对象打开
        document.open()
        document.setPageCount(1)

        // A language containing "ar2" or "2ar", for example "en2ar", gives secondText first in
        // Song, then firstText in the Arabic font. An empty firstText or language falls through to
        // the joined paragraph.
        if (!TextUtils.isEmpty(parent.firstText) && !TextUtils.isEmpty(parent.language) &&
                (parent.language!!.contains("ar2") || parent.language.contains("2ar"))) {
            val arabicFont = Font(ttfNotoNaskhArabicName, 12f, 0)
            document.add(Paragraph(parent.secondText, font))
            document.add(Paragraph(parent.firstText, arabicFont))
            document.close()
            return pdfFile.absolutePath
        } else if (!TextUtils.isEmpty(parent.firstText) && !TextUtils.isEmpty(parent.language) &&
                (parent.language!!.contains("ko2") || parent.language.contains("2ko"))) {
            val koreanFont = Font(ttfKorean, 12f, 0)
            document.add(Paragraph(parent.secondText, font))
            document.add(Paragraph(parent.firstText, koreanFont))
            document.close()
            return pdfFile.absolutePath
        }

        // The fallback puts secondText immediately followed by firstText, with no separator, in a
        // single Song-font paragraph.
        document.add(Paragraph(parent.secondText + parent.firstText, font))

        document.close()

        return pdfFile.absolutePath
    }
}
