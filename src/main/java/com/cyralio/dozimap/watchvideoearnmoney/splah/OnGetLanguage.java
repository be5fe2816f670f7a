/*
 * Callback that receives the LangData language list once it is fetched.
 */
package com.cyralio.dozimap.watchvideoearnmoney.splah;

import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangData;

public interface OnGetLanguage {
    void onGetLanguages(LangData model);
}
