/*
 * Owns the hobby model and starts each request with a new callback bound to this presenter, so
 * each reply reaches the attached view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class UserHobbyPresenter extends BasePresenter<UserHobbyContract.View> {
    private UserHobbyContract.Model model;

    public UserHobbyPresenter(String tag) {
        // The tag goes straight to the model.
        model = new UserHobbyModel(tag);
    }

    public void loadHobbies() {
        model.loadHobbies(new LoadHobbiesCallback(this));
    }

    public void addHobbies(String hobbyIds) {
        model.addHobbies(hobbyIds, new AddHobbiesCallback(this));
    }

    public void createHobby(String hobbyName) {
        model.createHobby(hobbyName, new CreateHobbyCallback(this));
    }
}
