/*
 * Wraps the answer's single article in article_msg, whose HTML or text body is read through
 * getContent.
 */
package com.zalmetor.app.bean;

/** The data of Article/getArticleMsg: one article. */
public class ShopActicleBean {

    private ArticleAsg article_msg;

    public ArticleAsg getArticle_msg() {
        return article_msg;
    }

    public static class ArticleAsg {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
