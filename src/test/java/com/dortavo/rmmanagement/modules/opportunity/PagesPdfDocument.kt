/*
 * Replaces PdfDocument's native calls. Creating a document and starting a page return a handle of
 * 1, finishing a page increments a counter, and writing puts out a short text PDF that states that
 * count. Tests can then check that a file written by the app starts with "%PDF-1.4".
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's PDF writer for these tests (Robolectric has none): a PDF header and one line per page. */
@Implements(PdfDocument::class)
class PagesPdfDocument {
    /**
     * Robolectric gives each PdfDocument its own shadow instance, so the page count belongs to one
     * document.
     */
    private var pages = 0

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) { pages++ }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        // The chunk buffer is ignored; the whole text is written in one call, with the pages
        // finished so far.
        out.write("%PDF-1.4\n% $pages page(s)\n%%EOF\n".toByteArray())
    }

    @Implementation
    protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
