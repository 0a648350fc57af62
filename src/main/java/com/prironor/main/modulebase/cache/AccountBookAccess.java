/*
 * Caches account books in the BA_ACCOUNT table of the shared cache database, with one text column
 * per bean field, while BaseTableAccess handles the connection and transaction. The only
 * constructor drops and recreates the table, so every instance starts empty and insert then loads
 * the new list. No read method is offered here.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.AccountBook;

import java.util.List;

/**
 * BA_ACCOUNT: the account books, replaced by UpdatePresenter.updateAccountBook.
 */
public class AccountBookAccess extends BaseTableAccess {

    private static final String ACCOUNT_BOOK_ID = "accountBookId";
    private static final String ACCOUNT_BOOK_NAME = "accountBookName";
    private static final String COMPANY_ID = "companyId";
    private static final String ACTIVE = "active";

    /**
     * Drops and recreates BA_ACCOUNT.
     */
    public AccountBookAccess(Context context, boolean clearTableData) {
        super(context, SettingAccess.BA_ACCOUNT, ACCOUNT_BOOK_ID, ACCOUNT_BOOK_NAME, COMPANY_ID, ACTIVE);
        recreateTable();
    }

    public void insert(List<AccountBook> beans) {
        insertRows(beans, (values, bean) -> {
            // Each bean becomes one row. If writing a row throws (for a null bean, for example),
            // insertRows swallows the error and the transaction ends unmarked, so none of the list
            // is kept.
            values.put(ACCOUNT_BOOK_ID, bean.getAccountBookId());
            values.put(ACCOUNT_BOOK_NAME, bean.getAccountBookName());
            values.put(COMPANY_ID, bean.getCompanyId());
            values.put(ACTIVE, bean.getActive());
        });
    }
}
