/*
 * Loads a site's comments page by page and sends comments and likes, passing results back through
 * IFishGetDetailView or a caller's callback. findCommentList keeps the last non-empty page in
 * commentList and uses its final comment id as the start of the next OLD request; comment reloads
 * the first page after a successful post. like and unlike issue the requests, each with two
 * wrappers: one for the site that reports to the view, and one for a comment that reports to a
 * CallBackListener. Every request goes through DataManager inside a ProgressSubscriber built with
 * the stored context.
 */
package com.velvotix.app.customer.main.sitedetail;

import android.content.Context;

import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FishGetDetailPretener {
    private Context context;
    private IFishGetDetailView iFishGetDetailView;
    /**
     * Comments requested per page; also the size below which an OLD request is skipped.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Holds only the most recent non-empty page, replaced rather than appended, so its last
     * element is the paging cursor.
     */
    private List<Comment>commentList;
    private int startIndex = 0;
    private DataManager dataManager;
    public FishGetDetailPretener(Context context, IFishGetDetailView iFishGetDetailView, DataManager dataManager) {
        this.context = context;
        this.iFishGetDetailView = iFishGetDetailView;
        this.dataManager = dataManager;
    }


    /**
     * Example: after a page of five comments whose last id is 88, an OLD call requests from 88;
     * had that page held only three comments, the OLD call would send nothing, treating the list
     * as finished. NEW always starts from 0.
     */
    public void findCommentList(final int sid, final SearchTypeEnum searchType){
        if(ValidateUtil.isNull(commentList)) {
            startIndex = 0;
        } else {
            startIndex = commentList.get(commentList.size() - 1).getId();
        }
        // 如果是刷新数据，则从0开始
        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
        }
        // A request goes out when no page is held, for any type other than OLD, or when the held
        // page is full.
        if(ValidateUtil.isNull(commentList) || searchType != SearchTypeEnum.OLD || (commentList.size() >= PAGE_SIZE)) {
            Login login = CacheManger.getInstance().getLoginInfo(context);
            SubscriberOnNextListener<List<Comment>> subscriber = new SubscriberOnNextListener<List<Comment>>() {
                @Override
                public void onNext(List<Comment> res) {
                    // An empty result on OLD keeps the previous page, so a later OLD call reuses
                    // the same cursor; an empty result on NEW clears it so paging restarts from 0.
                    // The view is notified in every case with the raw result, which may be empty
                    // or null.
                    if (res != null && !res.isEmpty()) {
                        commentList = res;
                    } else if (searchType == SearchTypeEnum.NEW) {
                        commentList = null;
                    }
                    iFishGetDetailView.notifyDataChange(res, searchType);
                }

                @Override
                public void onError(Throwable e) {

                }
            };
            // A missing login sends user id 0.
            dataManager.findCommentList(login == null ? 0 : login.getId(), sid, startIndex, PAGE_SIZE, new ProgressSubscriber<List<Comment>>(subscriber, context));
        }
    }


    /**
     * 评论
     * @param contect
     */
    public void comment(String contect, long uid, final int sid){
        Map<String, String>params = new HashMap<>();
        params.put(ReqParamsCons.CONTENT, contect);
        params.put(ReqParamsCons.USERID, ""+uid);
        params.put(ReqParamsCons.SID, ""+sid);
        SubscriberOnNextListener<String> subscriber = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                iFishGetDetailView.commentSuccuss();
                // Reloads the list from index 0 after the post succeeds.
                findCommentList(sid, SearchTypeEnum.NEW);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        dataManager.comment(params, new ProgressSubscriber<String>(subscriber, context));

    }

    /**
     * 点赞
     * @param sid
     * @param uid
     * @param type
     * @param subscriber
     */
    public void like(long sid, long uid, String type, SubscriberOnNextListener<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.SID, "" + sid);
        params.put(ReqParamsCons.UID, "" + uid);
        params.put(ReqParamsCons.TYPE, type);
        dataManager.like(params, new ProgressSubscriber<String>(subscriber, context));
    }

    /**
     * 机位 点赞
     * @param sid
     * @param uid 点赞所需参数
     * @param type
     */
    public void sitelike(long sid, long uid, String type){
        SubscriberOnNextListener<String> subscriber = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                LogUtil.e("tag", "------> likeSuccuss = "+res);
                iFishGetDetailView.likeSuccuss(res);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // sitelike and commentLike differ only in where the result goes: the view's likeSuccuss,
        // or the caller's callback with two zero codes.
        like(sid, uid, type, subscriber);

    }

    /**
     * 评论 点赞
     * @param sid
     * @param uid
     * @param type
     * @param callback
     */
    public void commentLike(long sid, long uid, String type, final CallBackListener<String> callback){

        SubscriberOnNextListener<String> subscriber = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                LogUtil.e("tag", "------> likeSuccuss = "+res);
                callback.onSuccess(0, 0, res);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        like(sid, uid, type, subscriber);

    }

    /**
     * 取消点赞
     * @param sid
     * @param uid
     * @param type
     * @param subscriber
     */
    public void unlike(long sid, long uid, String type, SubscriberOnNextListener<String> subscriber){

        // Unlike like, the ids and type go to DataManager as separate arguments rather than in a
        // parameter map.
        dataManager.unlike(sid, uid, type, new ProgressSubscriber<String>(subscriber, context));
    }

    public void siteunlike(long sid, long uid, String type){
        SubscriberOnNextListener<String> subscriber = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                LogUtil.e("tag", "------> unlikeSuccuss = "+res);
                iFishGetDetailView.unlikeSuccuss(res);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        unlike(sid, uid, type, subscriber);
    }

    public void commentUnlike(long sid, long uid, String type, final CallBackListener<String> callback){
        SubscriberOnNextListener<String> subscriber = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                LogUtil.e("tag", "------> unlikeSuccuss = "+res);
                callback.onSuccess(0, 0, res);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        unlike(sid, uid, type, subscriber);
    }
}
