/*
 * Declares two single-method callbacks that each take a category; the presenter implements the
 * setter one and forwards to the getter one.
 */
package cylemex.mpgline.com.cylemex.activities.home;

import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;

public interface HomeContract {

    interface ViewAdapterCallBack{
        void getCatogryActionCallBack(CatogryModel.Category catogryServicesList);
    }

    interface AdapterCallBack{
        void setCatogryActionCallBack(CatogryModel.Category catogryServicesList);
    }
}
