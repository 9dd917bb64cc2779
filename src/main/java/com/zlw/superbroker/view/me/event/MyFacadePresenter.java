package com.zlw.superbroker.view.me.event;

/**
 * Event asking for another quote refresh frequency on one page type (AppConfig.ffPageType for
 * the ff quotes); despite its name it is not a presenter.
 */
public class MyFacadePresenter {

    private int type;
    private int frequency;

    public MyFacadePresenter(int type, int frequency) {
        this.type = type;
        this.frequency = frequency;
    }

    public int getType() {
        return type;
    }

    public int getFrequency() {
        return frequency;
    }
}
