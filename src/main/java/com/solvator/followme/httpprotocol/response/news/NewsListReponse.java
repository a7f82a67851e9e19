/*
 * Carries one page of news items under the shared ResponseDataType fields. The list field points
 * to a nested holder that keeps the items beside four paging counters. The counters are plain
 * stored ints, and nothing checks them against each other or against the size of Items.
 */
package com.solvator.followme.httpprotocol.response.news;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.message.NewsModel;

import java.util.List;

public class NewsListReponse extends ResponseDataType{

    /**
     * Unlike the sibling classes, this body sits in a field named list, not Data.
     */
    private NewsListReponseData list;

    public NewsListReponseData getList() {
        return list;
    }

    public void setList(NewsListReponseData list) {
        this.list = list;
    }

    /**
     * Each counter defaults to 0 and Items to null until its setter runs, so an unset page cannot
     * be told apart from a real empty first page.
     */
    public static class NewsListReponseData {

        private List<NewsModel> Items;
        private int PageIndex;
        private int PageSize;
        private int RowCount;
        private int TotalPages;

        public List<NewsModel> getItems() {
            return Items;
        }

        public void setItems(List<NewsModel> Items) {
            this.Items = Items;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getRowCount() {
            return RowCount;
        }

        public void setRowCount(int RowCount) {
            this.RowCount = RowCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

    }
}
