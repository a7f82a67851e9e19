/*
 * Opinion feed item of type 800000 on the plain feed base, holding title, intro, time and source
 * site and URL strings.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBaseViewModel;

public class FeedOpinionNormalViewModel extends FeedBaseViewModel {
    public String OriginalSite;
    public String OriginalUrl;
    public String intro;
    public String time;
    public String title;

    public FeedOpinionNormalViewModel() {
        this.itemType = 800000;
    }
}
