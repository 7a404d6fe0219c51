package app.more;

import app.api.callback.BasePresenter;

/**
 * Presenter for MoreFragment; adds nothing to BasePresenter.
 */
public final class MoreFragmentDelegate extends BasePresenter {
}
