/*
 * Relays a category from the setter callback to the view callback given at construction,
 * unchanged.
 */
package cylemex.mpgline.com.cylemex.activities.home;

import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;

public class HomePresenter implements HomeContract.AdapterCallBack {

    HomeContract.ViewAdapterCallBack viewAdapterCallBack;

    public HomePresenter(HomeContract.ViewAdapterCallBack viewAdapterCallBack) {
        // The callback must not be null, since setCatogryActionCallBack calls it directly and
        // would throw NullPointerException.
        this.viewAdapterCallBack = viewAdapterCallBack;
    }

    @Override
    public void setCatogryActionCallBack(CatogryModel.Category catogryServicesList) {
        viewAdapterCallBack.getCatogryActionCallBack(catogryServicesList);
    }
}
