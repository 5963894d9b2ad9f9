/*
 * PageTool tracks which page a list loads next, and these tests replay the load cycle through
 * pageLoaded.
 */
package com.syravel.welifeshop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageToolTest {

    /** What a list screen does after a page has loaded. */
    private static void pageLoaded(PageTool pageTool, int totalPage) {
        // The order matters: the page is advanced first and the total is set after, as a list
        // screen does once a page arrives.
        pageTool.nextPage();
        pageTool.setTotalPage(totalPage);
    }

    @Test
    public void pagingStartsAtPageOne() {
        assertEquals(1, new PageTool().getPage());
    }

    @Test
    public void eachLoadedPageAsksForTheNextOne() {
        PageTool pageTool = new PageTool();
        // Trace: page 1, then after loading it page 2 of 3 with more to come; after the second
        // load it is page 3 of 3, still with more, since page 3 is not loaded yet.
        pageLoaded(pageTool, 3);
        assertEquals(2, pageTool.getPage());
        assertTrue(pageTool.isHaveMoreData());
        pageLoaded(pageTool, 3);
        assertTrue(pageTool.isHaveMoreData());
    }

    @Test
    public void noMoreDataAfterTheLastPage() {
        PageTool pageTool = new PageTool();
        // With a total of 1, loading page 1 moves to page 2, past the end, so no more data.
        pageLoaded(pageTool, 1);
        assertFalse(pageTool.isHaveMoreData());
    }

    @Test
    public void initPageStartsOverAtPageOne() {
        PageTool pageTool = new PageTool();
        pageLoaded(pageTool, 5);
        pageLoaded(pageTool, 5);
        // Resets from page 3 back to 1.
        pageTool.initPage();
        assertEquals(1, pageTool.getPage());
    }
}
