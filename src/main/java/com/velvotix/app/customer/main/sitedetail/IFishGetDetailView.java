/*
 * Screen callbacks for the fish-get detail view: FishGetDetailPretener sends comment pages with
 * their search type here and reports posted comments, likes and unlikes.
 */
package com.velvotix.app.customer.main.sitedetail;

import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;

import java.util.List;

public interface IFishGetDetailView {

    public void notifyDataChange(List<Comment> commentList, SearchTypeEnum searchType);
    public void commentSuccuss();
    public void likeSuccuss(String res);
    public void likeError();
    public void unlikeSuccuss(String res);
    public void shareSuccuss();
    public void shareError();
}
