/*
 * Holds a current page number and a page total for category paging; addPage and reducePage move
 * the page by one step each time.
 */
package com.pritefen.live.protocol.entity;

public class CategoryPageEntity {
    public int page;
    public int totalPage;

    public CategoryPageEntity(int page, int totalPage) {
        this.page = page;
        this.totalPage = totalPage;
    }

    /**
     * Neither this method nor reducePage compares page with totalPage.
     */
    public void addPage() {
        this.page = this.page + 1;
    }

    public void reducePage() {
        this.page = this.page - 1;
    }
}
