/*
 * Callback contract for a screen that shows articles, impressions, fields and brand like and focus
 * state. The notify methods deliver loaded data, with a SearchTypeEnum for the kind of load, and
 * onLoadMoreComplete ends a load-more. The Succuss methods and showError report the outcome of
 * user actions such as focusing, liking, adding impressions or fields, and updating the nickname
 * and heads.
 */
package com.velvotix.app.customer.fishtool.view;

import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.bean.ArticleContent;
import com.velvotix.app.customer.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.customer.fishtool.bean.Impression;

import java.util.List;

public interface IFTBossView {
    AbstractAdapter getArticleAdapter();

    void notifyFiled(List<Impression> impressions, SearchTypeEnum requestType);

    void onLoadMoreComplete();

    void notifyImpression(List<Impression> impressions, SearchTypeEnum requestType);

    void notifyContent(ArticleContent articleContent, Article article);

    void notifyFoucsALike(BrandLikeAndFocus brandLikeAndFocus);

    void notifyContribute(List<Article> articles, SearchTypeEnum requestType);
    void updateUserInfoSuccuss(String nickname, String heads);

    void updateUserInfoError(String nickname, String heads);

    void showError(String error);

    void focusUserSuccuss();

    void likeUserSuccuss();

    void likeArticleSuccuss();

    void addImpressSuccuss(int articleId, int impressionId);

    void addFieldSuccuss(int impressionId, int fieldId);
}
