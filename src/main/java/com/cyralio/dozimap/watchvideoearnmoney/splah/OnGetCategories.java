/*
 * Callback that receives the parsed CategoryModel once categories are loaded.
 */
package com.cyralio.dozimap.watchvideoearnmoney.splah;

import com.cyralio.dozimap.watchvideoearnmoney.Models.category_model.CategoryModel;

public interface OnGetCategories {
    void onGetCategories(CategoryModel model);
}
