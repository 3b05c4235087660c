/*
 * Binds SettingView and a new SettingController into the base class, which gives it the shared bus
 * registration, error handling and mosque-list call; it adds nothing else, and clearReferences
 * drops only its own view field.
 */
package com.zallaNix.mvp.presenters;

import com.zallaNix.domain.SettingController;
import com.zallaNix.mvp.views.SettingView;

public class SettingPresenter extends BasePresenter {

    private static final String TAG = SettingPresenter.class.getSimpleName();

    private SettingController mSettingController;
    private SettingView mSettingView;

    public SettingPresenter(SettingView aView) {
        super();
        this.mSettingView = aView;
        super.setView(mSettingView);

        mSettingController = new SettingController();
        super.setController(mSettingController);
    }

    @Override
    public void clearReferences() {
        mSettingView = null;
    }
}
