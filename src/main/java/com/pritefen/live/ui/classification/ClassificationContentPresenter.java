/*
 * Loads the category list and paged content lists and passes each outcome to the view. Recommended
 * and category content share one page counter and one fixed page size, and both roll the counter
 * back when a request fails. Every request is tagged with the view, so detach can cancel whatever
 * is still pending.
 */
package com.pritefen.live.ui.classification;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCategoryContentEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;

import java.util.List;

public class ClassificationContentPresenter implements ClassificationContentContract.Presenter {

    private ClassificationContentContract.View mView;
    /**
     * Shared by both content loaders, so a refresh or load-more in one also moves the page used by
     * the other.
     */
    private int mIndexPage = 0;
    /**
     * Every content request sends this size of 10; the page and pageSize arguments are not used in
     * building the request.
     */
    private int mSize = 10;

    public ClassificationContentPresenter(ClassificationContentContract.View view) {
        mView = view;
        // Registers itself on the view so the view can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void getReCommendToYouContent(boolean refresh,int userId,int categoryId,int page, int pageSize) {
        // A refresh starts again at page 1, and each load-more advances one page: a refresh
        // followed by two load-mores requests page 3.
        if (refresh) {
            mIndexPage = 1;
        } else {
            mIndexPage++;
        }
        ReqRecommendToYouEntity reqEntity = new ReqRecommendToYouEntity(userId,categoryId,mIndexPage,mSize);
        RequestHandler.getRecommendToYouContent(reqEntity, new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class) {
            @Override
            public void onResponse(ResClassificationContentEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null && entity.data.data != null && entity.data.data.size() > 0) {
                            // More pages remain while the current page is below totalPages, so
                            // page 2 of 3 gives true and page 3 of 3 gives false.
                            mView.completeCategoryContentList(entity,mIndexPage < entity.data.totalPages);
                        } else {
                            // An empty successful page is reported as null with no more pages, and
                            // the counter is not rolled back.
                            mView.completeCategoryContentList(null,false);
                        }
                    } else {
                        // Undoes the increment so the next load-more asks for the same page again;
                        // after a failed refresh the counter drops from 1 to 0.
                        mIndexPage--;
                        mView.showMessage(entity.msg);
                        mView.showErrorView();
                    }
                } else {
                    mIndexPage--;
                    // The entity may be null on a failed request, so a message is shown only when
                    // one arrived.
                    if (entity != null) {
                        mView.showMessage(entity.msg);
                    }
                    mView.showErrorView();
                }
            }
        },mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels the requests tagged with the view, which each request method passes as its tag.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void getCategoryList() {
        RequestHandler.getClassificationList(new ReqNullEntity(), new HttpTaskListener<ResClassificationEntity>(ResClassificationEntity.class) {
            @Override
            public void onResponse(ResClassificationEntity classificationEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (classificationEntity.code == Constants.COMPLETE) {
                        List<ResClassificationEntity.ClassificationBean> data = classificationEntity.data;
                        // Both a null list and an empty list lead to the empty-state callback.
                        if (data != null && data.size() != 0) {
                            mView.completeCategoryList(classificationEntity);
                        } else {
                            mView.showEmptyCategoryListData();
                        }
                    } else {
                        // Category-list failures use their own error view and leave the page
                        // counter untouched.
                        mView.showCategoryErrorView();
                        if (classificationEntity != null) {
                            mView.showMessage(classificationEntity.msg);
                        }
                    }
                } else {
                    mView.showCategoryErrorView();
                    if (classificationEntity != null) {
                        mView.showMessage(classificationEntity.msg);
                    }
                }
            }
        }, mView);
    }

    @Override
    public void getCategoryContentList(boolean refresh, String name, int categoryId, int page, int pageSize) {

        // Same paging rule as the recommended loader, on the same counter.
        if (refresh) {
            mIndexPage = 1;
        } else {
            mIndexPage++;
        }

        // name and categoryId pass straight through, while page and size come from this
        // presenter's state.
        ReqCategoryContentEntity reqEntity = new ReqCategoryContentEntity(name, categoryId, mIndexPage, mSize);

        RequestHandler.getClassificationContent(reqEntity, new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class) {
            @Override
            public void onResponse(ResClassificationContentEntity classificationEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (classificationEntity.code == Constants.COMPLETE) {
                        if (classificationEntity.data != null && classificationEntity.data.data != null && classificationEntity.data.data.size() > 0) {
                            mView.completeCategoryContentList(classificationEntity,mIndexPage < classificationEntity.data.totalPages);
                        } else {
                            mView.completeCategoryContentList(null,false);
                        }
                    } else {
                        mIndexPage--;
                        mView.showMessage(classificationEntity.msg);
                        mView.showErrorView();
                    }
                } else {
                    mIndexPage--;
                    if (classificationEntity != null) {
                        mView.showMessage(classificationEntity.msg);
                    }
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
