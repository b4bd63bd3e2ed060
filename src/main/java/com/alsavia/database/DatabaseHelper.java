/*
 * Keeps the app's local SQLite store behind one process-wide helper: cached reference values
 * (cities, areas, search criteria with their data and items, listing categories and types) and
 * user data (saved searches, favorites, web messages, private notes). initInstance must run first;
 * it opens the single writable connection held in a static field, and every public method then
 * reads or writes through that connection, so callers never pass a database around. Table layouts
 * come from per-table column enums, which drive both the CREATE TABLE text and the SELECT column
 * lists, and onUpgrade replays numbered migration steps up to the current version. Bulk loads
 * reuse compiled insert statements inside one transaction, while single-row writes use
 * ContentValues.
 */
package com.alsavia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanelor.core.DataUtil;
import com.quanelor.data.city.City;
import com.quanelor.data.city.CityKey;
import com.quanelor.data.city.area.Area;
import com.quanelor.data.city.area.AreaKey;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.listingcategory.ListingCategory;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingcategory.ListingType;
import com.quanelor.data.search.criterion.LookupParams;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor;
import com.quanelor.utility.JsonJavaMapper;
import com.alsavia.data.PrivateNote;
import com.alsavia.data.SavedSearch;
import com.alsavia.data.WebMessage;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.extensionfunctions.FavoriteStatusTypeExtensionFunctionsKt;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

@SuppressWarnings("deprecation")
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Alias that getCities gives the city ID column when it builds a cursor for a CursorAdapter,
     * which needs a column named _id to identify rows.
     */
    public static final String CURSOR_ADAPTER_ID_COLUMN = "_id";
    /**
     * Extra column that getCities adds to adapter cursors, holding the constant '0' on every row,
     * so a list can read a selection flag from each row.
     */
    public static final String CURSOR_ADAPTER_IS_SELECTED_ITEM_COLUMN = "s_item";

    private static final String DATABASE_NAME = "main.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old and new versions, so
     * each new schema step needs its own case in onUpgrade.
     */
    private static final int DATABASE_VERSION = 32;
    /**
     * One shared formatter for the LAST_MODIFIED text of saved searches. SimpleDateFormat is not
     * thread-safe, so formatDateTime and parseDateTime lock on it. The zero-padded year, month,
     * day, hour order makes the text sort in time order, which getSavedSearchOrderBy relies on.
     */
    private static final SimpleDateFormat DATETIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Cap on unlocked saved searches kept by createSavedSearch; locked searches are added on top
     * of it rather than counted against it.
     */
    private static final int MAX_SAVED_SEARCH = 20;

    private static final String TABLE_AREAS = "areas";
    private static final String TABLE_CITIES = "cities";
    private static final String TABLE_FAVORITES = "favorites";
    private static final String TABLE_LISTING_CATEGORY_LABELS = "listing_category_labels";
    private static final String TABLE_LISTING_TYPES = "listing_types";
    private static final String TABLE_PRIVATE_NOTES = "private_notes";
    private static final String TABLE_SAVED_SEARCHES = "saved_searches";
    private static final String TABLE_SEARCH_CRITERIA = "search_criteria";
    private static final String TABLE_SEARCH_CRITERION_DATA_ITEMS = "search_criterion_data_items";
    private static final String TABLE_SEARCH_CRITERION_DATAS = "search_criterion_datas";
    private static final String TABLE_USER_IMPORTANT_DATE_TYPES = "user_important_date_types";
    private static final String TABLE_WEB_MESSAGES = "web_messages";

    /**
     * Duplicate rows are ignored rather than failing the batch. The contact is bound too (empty for
     * the device's own favorites), since the unique constraint takes NULL contacts as distinct.
     */
    private static final String INSERT_QUERY_FAVORITES = createInsert(TABLE_FAVORITES,
            new String[]{FavoriteColumn.ID_LISTING.name(), FavoriteColumn.ID_FAVORITE_STATUS.name(), FavoriteColumn.ID_CONTACT.name()}, InsertMode.IGNORE_DUPLICATES);
    /**
     * Rewrites a listing id in place; updateFavoritesListingsIdsAfterVersionChange binds the new
     * id first and the old id second, matching the SET and WHERE placeholders.
     */
    private static final String UPDATE_QUERY_FAVORITES_LISTINGS_IDS = "UPDATE " + TABLE_FAVORITES + " SET " + FavoriteColumn.ID_LISTING.name() + " = ? WHERE " + FavoriteColumn.ID_LISTING.name() + " = ?";
    /**
     * Bound by createCities with the key value, the label and the accent-free searchable form of
     * the label, in that order.
     */
    private static final String INSERT_QUERY_CITIES = createInsert(TABLE_CITIES,
            new String[]{CityColumn.VALUE.name(), CityColumn.LABEL.name(), CityColumn.SEARCHABLE_LABEL.name()});
    /**
     * The third column receives the key of the city the areas belong to, which createAreas takes
     * as a separate argument.
     */
    private static final String INSERT_QUERY_AREAS = createInsert(TABLE_AREAS,
            new String[]{AreaColumn.VALUE.name(), AreaColumn.LABEL.name(), AreaColumn.CITY.name()});
    /**
     * Column order here fixes the 1-based bind indexes used in createSearchCriteria: 1 type, 2
     * group, 3 lookup type, 4 multiselect, 5 searchable.
     */
    private static final String INSERT_QUERY_SEARCH_CRITERIA = createInsert(TABLE_SEARCH_CRITERIA,
            new String[]{SearchCriterionColumn.TYPE.name(), SearchCriterionColumn.GROUP_VALUE.name(), SearchCriterionColumn.LOOKUP_TYPE.name(), SearchCriterionColumn.MULTISELECT.name(), SearchCriterionColumn.SEARCHABLE.name()});
    /**
     * Eight parameters; the last one, ID_SEARCH_CRITERION, takes the row id just returned by the
     * insert of the parent criterion.
     */
    private static final String INSERT_QUERY_SEARCH_CRITERION_DATAS = createInsert(TABLE_SEARCH_CRITERION_DATAS,
            new String[]{SearchCriterionDataColumn.CODE.name(), SearchCriterionDataColumn.LABEL.name(), SearchCriterionDataColumn.MIN.name()
                    , SearchCriterionDataColumn.MAX.name(), SearchCriterionDataColumn.STEP.name(), SearchCriterionDataColumn.DEFAULT_VALUE.name()
                    , SearchCriterionDataColumn.DATA_TYPE.name(), SearchCriterionDataColumn.ID_SEARCH_CRITERION.name()});
    /**
     * The last parameter takes the row id of the parent search criterion data row, returned by its
     * own insert.
     */
    private static final String INSERT_QUERY_SEARCH_CRITERION_DATA_ITEMS = createInsert(TABLE_SEARCH_CRITERION_DATA_ITEMS,
            new String[]{SearchCriterionDataItemColumn.VALUE.name(), SearchCriterionDataItemColumn.LABEL.name(), SearchCriterionDataItemColumn.ID_SEARCH_CRITERION_DATA.name()});
    /**
     * Label/value layout; createLabelValuePairs binds each map key to VALUE and each map value to
     * LABEL.
     */
    private static final String INSERT_QUERY_LISTING_CATEGORY_LABELS = createInsert(TABLE_LISTING_CATEGORY_LABELS,
            new String[]{LabelColumn.VALUE.name(), LabelColumn.LABEL.name()});
    /**
     * CATEGORY may be bound as NULL through bindStringOrNull in createListingTypes.
     */
    private static final String INSERT_QUERY_LISTING_TYPES = createInsert(TABLE_LISTING_TYPES,
            new String[]{ListingTypeColumn.VALUE.name(), ListingTypeColumn.LABEL.name(), ListingTypeColumn.CATEGORY.name()});

    /**
     * Set once by initInstance; getInstance returns null until then.
     */
    @Nullable
    private static DatabaseHelper instance;
    /**
     * The single writable connection used by every query and write in this class; it stays null
     * until initInstance has run, so any instance method called earlier has no database to use.
     */
    @Nullable
    private static SQLiteDatabase database;

    /**
     * Private so that instances come only from initInstance.
     */
    private DatabaseHelper(@Nullable final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Uses the application context so the helper does not keep a shorter-lived context alive.
     * Calling getWritableDatabase here opens or creates the file at once, running onCreate for a
     * new install or onUpgrade for an older version before any other method touches the data.
     * Later calls return early and keep the first instance and connection.
     */
    public static void initInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
            database = instance.getWritableDatabase();
        }
    }

    public static synchronized DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    /**
     * Builds "CREATE TABLE saved_searches(ID INTEGER PRIMARY KEY AUTOINCREMENT, DESCRIPTION TEXT,
     * ...)" by walking SavedSearchColumn in declaration order; the first flag keeps the comma
     * separator off the first column. The other generate*Query builders follow the same pattern
     * with their own enums.
     */
    @NonNull
    private String generateCreateTableSavedSearchesQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_SAVED_SEARCHES);
        builder.append("(");

        boolean first = true;
        for (final SavedSearchColumn column : SavedSearchColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Besides the columns, appends a table-level UNIQUE(ID_CONTACT, ID_LISTING) constraint.
     * INSERT_QUERY_FAVORITES uses OR IGNORE against it, so a listing inserted twice for the same
     * contact keeps only its first row.
     */
    @NonNull
    private String generateCreateTableFavoritesQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_FAVORITES);
        builder.append("(");

        boolean first = true;

        for (final FavoriteColumn column : FavoriteColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(", UNIQUE(");
        builder.append(FavoriteColumn.ID_CONTACT.name());
        builder.append(",");
        builder.append(FavoriteColumn.ID_LISTING.name());
        builder.append(")");

        builder.append(")");
        return builder.toString();
    }

    /**
     * One column per UserImportantDateTypesColumn constant; used by onCreate and by migration step
     * 18.
     */
    @NonNull
    private String generateCreateTableUserImportantDateTypesQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_USER_IMPORTANT_DATE_TYPES);
        builder.append("(");

        boolean first = true;
        for (final UserImportantDateTypesColumn column : UserImportantDateTypesColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * SEARCHABLE_LABEL receives the normalized form produced by getSearchableCityLabel, which
     * getCities matches with LIKE.
     */
    @NonNull
    private String generateCreateTableCitiesQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_CITIES);
        builder.append("(");

        boolean first = true;
        for (final CityColumn column : CityColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * CITY links each area to a city key by value only; no foreign key is declared, so deleting
     * cities leaves areas in place unless deleteAllAreas also runs, as it does in clearRefValues.
     */
    @NonNull
    private String generateCreateTableAreasQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_AREAS);
        builder.append("(");

        boolean first = true;
        for (final AreaColumn column : AreaColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Root table of the search criterion tree; its auto-increment ID is what rows in
     * search_criterion_datas point to.
     */
    @NonNull
    private String generateCreateTableSearchCriteriaQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_SEARCH_CRITERIA);
        builder.append("(");

        boolean first = true;
        for (final SearchCriterionColumn column : SearchCriterionColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Appends a foreign key to search_criteria(ID) with ON DELETE CASCADE, so removing a criterion
     * also removes its data rows while foreign keys are enabled, which onOpen does for each
     * connection.
     */
    @NonNull
    private String generateCreateTableSearchCriterionDatasQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_SEARCH_CRITERION_DATAS);
        builder.append("(");

        boolean first = true;
        for (final SearchCriterionDataColumn column : SearchCriterionDataColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(", FOREIGN KEY (");
        builder.append(SearchCriterionDataColumn.ID_SEARCH_CRITERION.name());
        builder.append(") REFERENCES ");
        builder.append(TABLE_SEARCH_CRITERIA);
        builder.append("(");
        builder.append(SearchCriterionColumn.ID.name());
        builder.append(") ON DELETE CASCADE");

        builder.append(")");
        return builder.toString();
    }

    /**
     * Same cascade one level down: items reference search_criterion_datas(ID), so deleting a
     * criterion removes its data rows and, through them, their items.
     */
    @NonNull
    private String generateCreateTableSearchCriterionDataItemsQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_SEARCH_CRITERION_DATA_ITEMS);
        builder.append("(");

        boolean first = true;
        for (final SearchCriterionDataItemColumn column : SearchCriterionDataItemColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(", FOREIGN KEY (");
        builder.append(SearchCriterionDataItemColumn.ID_SEARCH_CRITERION_DATA.name());
        builder.append(") REFERENCES ");
        builder.append(TABLE_SEARCH_CRITERION_DATAS);
        builder.append("(");
        builder.append(SearchCriterionDataColumn.ID.name());
        builder.append(") ON DELETE CASCADE");

        builder.append(")");
        return builder.toString();
    }

    /**
     * Plain table of listing types; CATEGORY keeps the category key as text with no foreign key.
     */
    @NonNull
    private String generateCreateTableListingTypesQuery() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_LISTING_TYPES);
        builder.append("(");

        boolean first = true;
        for (final ListingTypeColumn column : ListingTypeColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * When includeInitialColumnsOnly is true, only constants whose isInitialColumn flag is set are
     * emitted; migration step 10 uses that mode and onCreate the full one. Every WebMessageColumn
     * constant passes true for the flag, so both modes produce the same table.
     */
    @NonNull
    private String generateCreateTableWebMessageQuery(final boolean includeInitialColumnsOnly) {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_WEB_MESSAGES);
        builder.append("(");

        boolean first = true;
        for (final WebMessageColumn column : WebMessageColumn.values()) {
            if (!includeInitialColumnsOnly || column.isInitialColumn()) {
                if (!first) {
                    builder.append(", ");
                }
                builder.append(column.name());
                builder.append(" ");
                builder.append(column.getTypeDef());
                first = false;
            }
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Same initial-columns filter as the web message builder, used by migration step 12; each
     * PrivateNoteColumn constant passes true for the flag, so both modes produce the same table.
     */
    @NonNull
    private String generateCreateTablePrivateNotesQuery(final boolean includeInitialColumnsOnly) {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(TABLE_PRIVATE_NOTES);
        builder.append("(");

        boolean first = true;
        for (final PrivateNoteColumn column : PrivateNoteColumn.values()) {
            if (!includeInitialColumnsOnly || column.isInitialColumn()) {
                if (!first) {
                    builder.append(", ");
                }
                builder.append(column.name());
                builder.append(" ");
                builder.append(column.getTypeDef());
                first = false;
            }
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Runs only when the database file does not exist yet and builds the full current schema in
     * one pass, so a fresh install runs none of the migration steps. Parent tables are created
     * before the child tables that reference them.
     */
    @Override
    public void onCreate(@NonNull final SQLiteDatabase db) {
        db.execSQL(generateCreateTableCitiesQuery());
        db.execSQL(generateCreateTableAreasQuery());
        db.execSQL(generateCreateTableSearchCriteriaQuery());
        db.execSQL(generateCreateTableSearchCriterionDatasQuery());
        db.execSQL(generateCreateTableSearchCriterionDataItemsQuery());
        db.execSQL(generateCreateTableLabelValuePairsQuery(TABLE_LISTING_CATEGORY_LABELS));
        db.execSQL(generateCreateTableListingTypesQuery());
        db.execSQL(generateCreateTableSavedSearchesQuery());
        db.execSQL(generateCreateTableFavoritesQuery());
        db.execSQL(generateCreateTableUserImportantDateTypesQuery());
        db.execSQL(generateCreateTableWebMessageQuery(false));
        db.execSQL(generateCreateTablePrivateNotesQuery(false));
    }

    /**
     * Walks each version after oldVersion up to newVersion and runs the case for it, so upgrading
     * from 9 to 13 runs steps 10, 11, 12 and 13 in that order. Versions with no case, such as 4,
     * 14, 15, 20 and 22, change nothing.
     */
    @Override
    public void onUpgrade(@NonNull final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                case 2:
                    migrationDataV2(db);
                    break;
                case 3:
                    migrationDataV3(db);
                    break;
                case 5:
                    migrationDataV5(db);
                    break;
                case 6:
                    migrationDataV6(db);
                    break;
                case 7:
                    migrationDataV7(db);
                    break;
                case 8:
                    migrationDataV8(db);
                    break;
                case 9:
                    migrationDataV9(db);
                    break;
                case 10:
                    migrationDataV10(db);
                    break;
                case 11:
                    migrationDataV11(db);
                    break;
                case 12:
                    migrationDataV12(db);
                    break;
                case 13:
                    migrationDataV13(db);
                    break;
                case 16:
                    migrationDataV16(db);
                    break;
                case 17:
                    migrationDataV17(db);
                    break;
                case 18:
                    migrationDataV18(db);
                    break;
                case 19:
                    migrationDataV19(db);
                    break;
                case 21:
                    migrationDataV21(db);
                    break;
                case 23:
                    migrationDataV23(db);
                case 24:
                    migrationDataV24(db);
                case 25:
                    migrationDataV25(db);
                case 26:
                    migrationDataV26(db);
                case 27:
                    migrationDataV27(db);
                case 28:
                    migrationDataV28(db);
                case 29:
                    migrationDataV29(db);
                case 30:
                    migrationDataV30(db);
                case 31:
                    migrationDataV31(db);
                case 32:
                    migrationDataV32(db);
            }
        }
    }

    /**
     * Migration steps are reached only through onUpgrade. Most drop tables that the current schema
     * no longer has; IF EXISTS lets a drop succeed whether or not the table is present.
     */
    private void migrationDataV2(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
    }

    private void migrationDataV3(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS contact_mappings");
    }

    private void migrationDataV5(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
    }

    private void migrationDataV6(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS user_infos");
    }

    /**
     * Rebuilds the search criterion tables empty in their three-table layout, replacing the old
     * criteria and criteria items tables, so their contents have to be loaded again through
     * createSearchCriteria.
     */
    private void migrationDataV7(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_CRITERIA);
        db.execSQL("DROP TABLE IF EXISTS search_criteria_items");
        db.execSQL(generateCreateTableSearchCriteriaQuery());
        db.execSQL(generateCreateTableSearchCriterionDatasQuery());
        db.execSQL(generateCreateTableSearchCriterionDataItemsQuery());

        // Re-saves the stored reference values version through SettingsHelper, passing null and
        // true; what those two arguments trigger is decided inside SettingsHelper.
        SettingsHelper.saveRefValuesVersion(SettingsHelper.getRefValuesVersion(), null, true);
    }

    private void migrationDataV8(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS user_infos");
    }

    private void migrationDataV9(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS user_infos");
    }

    /**
     * Creates web_messages for databases that lack it; new installs get the same table from
     * onCreate.
     */
    private void migrationDataV10(@NonNull final SQLiteDatabase db) {
        db.execSQL(generateCreateTableWebMessageQuery(true));
    }

    private void migrationDataV11(@NonNull final SQLiteDatabase db) {
        SettingsHelper.saveRefValuesVersion(SettingsHelper.getRefValuesVersion(), null, true);
    }

    /**
     * Creates private_notes for databases that lack it; new installs get the same table from
     * onCreate.
     */
    private void migrationDataV12(@NonNull final SQLiteDatabase db) {
        db.execSQL(generateCreateTablePrivateNotesQuery(true));
    }

    private void migrationDataV13(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS notes");
    }

    private void migrationDataV16(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS generic_listing_status_labels");
        SettingsHelper.saveRefValuesVersion(SettingsHelper.getRefValuesVersion(), null, true);
    }

    private void migrationDataV17(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS room_labels");
        db.execSQL("DROP TABLE IF EXISTS level_labels");
        db.execSQL("DROP TABLE IF EXISTS building_type_labels");
    }

    /**
     * Adds the user important date types table to databases upgraded from before version 18.
     */
    private void migrationDataV18(@NonNull final SQLiteDatabase db) {
        db.execSQL(generateCreateTableUserImportantDateTypesQuery());
    }

    /**
     * Adds the status column to an existing favorites table. The DEFAULT clause gives rows already
     * present the FAVORITE key, so every favorite saved before this step reads back as FAVORITE.
     */
    private void migrationDataV19(@NonNull final SQLiteDatabase db) {
        final String defaultStatus = FavoriteStatusTypeExtensionFunctionsKt.getKey(FavoriteStatusType.FAVORITE);
        db.execSQL("ALTER TABLE " + TABLE_FAVORITES + " ADD COLUMN " + FavoriteColumn.ID_FAVORITE_STATUS.name()
                + " " + FavoriteColumn.ID_FAVORITE_STATUS.getTypeDef() + " DEFAULT " + defaultStatus);
    }

    private void migrationDataV21(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS search_empl_criteria");
    }

    private void migrationDataV23(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS boards");
    }

    private void migrationDataV24(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS permissions");
        db.execSQL("DROP TABLE IF EXISTS labels");
        db.execSQL("DROP TABLE IF EXISTS user_infos");
    }

    private void migrationDataV25(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS search_empl_criteria");
    }

    private void migrationDataV26(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS languages");
        db.execSQL("DROP TABLE IF EXISTS contact_languages");
    }

    private void migrationDataV27(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS genders");
    }

    private void migrationDataV28(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS lead_statuses");
    }

    private void migrationDataV29(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sort_filters");
    }

    private void migrationDataV30(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS default_colors");
    }

    private void migrationDataV31(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS label_value_types");
        db.execSQL("DROP TABLE IF EXISTS land_area_unit_labels");
        db.execSQL("DROP TABLE IF EXISTS living_area_unit_labels");
        db.execSQL("DROP TABLE IF EXISTS phone_types");
    }

    private void migrationDataV32(@NonNull final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS listing_generic_statuses");
        db.execSQL("DROP TABLE IF EXISTS listing_statuses");
    }

    /**
     * SQLite leaves foreign key enforcement off for each new connection. Turning it on every time
     * the database opens is what makes the ON DELETE CASCADE clauses of the search criterion
     * tables take effect.
     */
    @Override
    public void onOpen(@NonNull final SQLiteDatabase db) {
        super.onOpen(db);

        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * Prunes before inserting: counts the locked searches, then deletes every row outside the
     * first MAX_SAVED_SEARCH - 1 + locked rows in getSavedSearchOrderBy order. Locked rows sort
     * first, so all of them are kept. Example: with 3 locked and 25 unlocked searches the limit is
     * 22, keeping the 3 locked and the 19 newest unlocked; inserting a new unlocked search brings
     * the unlocked count to 20. The new row id is written into the SavedSearch and returned.
     */
    @NonNull
    public long createSavedSearch(@NonNull final SavedSearch savedSearch) throws JSONException {
        {
            final String selectQuery = "SELECT " + "1"
                    + "  FROM " + TABLE_SAVED_SEARCHES
                    + " WHERE " + SavedSearchColumn.LOCKED.name() + " = 1 ";
            // Each returned row stands for one locked search, so the cursor's row count is the
            // number of locked searches.
            final Cursor cursor = database.rawQuery(selectQuery, null);
            final int nbOfLocked = cursor.getCount();
            cursor.close();

            database.delete(TABLE_SAVED_SEARCHES, SavedSearchColumn.ID.name() + " NOT IN (SELECT "
                            + SavedSearchColumn.ID.name()
                            + " FROM " + TABLE_SAVED_SEARCHES + getSavedSearchOrderBy() + " LIMIT ? )",
                    new String[]{Integer.toString(MAX_SAVED_SEARCH - 1 + nbOfLocked)});
        }
        final ContentValues values = new ContentValues();

        values.put(SavedSearchColumn.DESCRIPTION.name(), savedSearch.getDescription());
        values.put(SavedSearchColumn.LOCKED.name(), savedSearch.isSearchLocked() ? 1 : 0);
        values.put(SavedSearchColumn.LAST_MODIFIED.name(), formatDateTime(savedSearch.getLastModified()));
        // The criteria map is stored as JSON text; getAllSavedSearches parses it back into a map
        // with JSONObject.
        values.put(SavedSearchColumn.CRITERIA.name(), JsonJavaMapper.getJSONFromJava(savedSearch.getCriteria()).toString());

        final long newSavedSearchLocalId = database.insert(TABLE_SAVED_SEARCHES, null, values);
        savedSearch.setLocalId(newSavedSearchLocalId);

        return newSavedSearchLocalId;
    }

    /**
     * Locked first, then newest LAST_MODIFIED first, since the formatter's text sorts
     * chronologically, then description A to Z for ties. Shared by the list query and the pruning
     * in createSavedSearch, so the rows pruned are those at the end of the list
     * getAllSavedSearches returns.
     */
    @NonNull
    private static String getSavedSearchOrderBy() {
        return " ORDER BY " + SavedSearchColumn.LOCKED.name() + " DESC, "
                + SavedSearchColumn.LAST_MODIFIED.name() + " DESC, "
                + SavedSearchColumn.DESCRIPTION.name() + " ASC";
    }

    /**
     * Reads every saved search in display order and rebuilds each one. LOCKED reads false when
     * NULL, an unparseable LAST_MODIFIED leaves the date null, and malformed criteria JSON makes
     * the JSONObject constructor throw JSONException, which this method passes to its caller.
     */
    @NonNull
    public ArrayList<SavedSearch> getAllSavedSearches() throws JSONException {
        final ArrayList<SavedSearch> savedSearches = new ArrayList<>();

        final String selectQuery = "SELECT " + SavedSearchColumn.getQueryColumns()
                + " FROM " + TABLE_SAVED_SEARCHES
                + getSavedSearchOrderBy();

        final Cursor cursor = database.rawQuery(selectQuery, null);
        // Column indexes are looked up once, before the loop, and reused for every row.
        final int idCol = cursor.getColumnIndex(SavedSearchColumn.ID.name());
        final int descriptionCol = cursor.getColumnIndex(SavedSearchColumn.DESCRIPTION.name());
        final int lastModifiedCol = cursor.getColumnIndex(SavedSearchColumn.LAST_MODIFIED.name());
        final int lockedCol = cursor.getColumnIndex(SavedSearchColumn.LOCKED.name());
        final int criteriaCol = cursor.getColumnIndex(SavedSearchColumn.CRITERIA.name());

        while (cursor.moveToNext()) {
            final SavedSearch savedSearch = new SavedSearch();
            savedSearch.setLocalId(cursor.getLong(idCol));
            savedSearch.setDescription(cursor.getString(descriptionCol));
            savedSearch.setSearchLocked(readBooleanOrNull(cursor, lockedCol));
            savedSearch.setLastModified(parseDateTime(cursor.getString(lastModifiedCol)));
            savedSearch.setCriteria((Map) JsonJavaMapper.getJavaFromJSON(new JSONObject(cursor.getString(criteriaCol))));

            savedSearches.add(savedSearch);
        }
        cursor.close();
        return savedSearches;
    }

    /**
     * Rewrites all four fields of the row whose ID equals the search's local id and returns the
     * number of rows changed, 0 when no row has that id. getLocalId is turned into text with
     * toString, so it must already be set, as createSavedSearch and getAllSavedSearches do.
     */
    public int updateSavedSearch(@NonNull final SavedSearch savedSearch) throws JSONException {
        final ContentValues values = new ContentValues();

        values.put(SavedSearchColumn.DESCRIPTION.name(), savedSearch.getDescription());
        values.put(SavedSearchColumn.LOCKED.name(), savedSearch.isSearchLocked() ? 1 : 0);
        values.put(SavedSearchColumn.LAST_MODIFIED.name(), formatDateTime(savedSearch.getLastModified()));
        values.put(SavedSearchColumn.CRITERIA.name(), JsonJavaMapper.getJSONFromJava(savedSearch.getCriteria()).toString());

        final String whereClause = SavedSearchColumn.ID.name() + " = ?";
        final String[] id = new String[]{savedSearch.getLocalId().toString()};
        return database.update(TABLE_SAVED_SEARCHES, values, whereClause, id);
    }

    /**
     * Returns 1 when the row existed and 0 otherwise.
     */
    public int deleteSavedSearch(final long localId) {
        return database.delete(TABLE_SAVED_SEARCHES, SavedSearchColumn.ID.name() + " = ?", new String[]{Long.toString(localId)});
    }

    public int deleteAllSavedSearches() {
        return database.delete(TABLE_SAVED_SEARCHES, null, null);
    }

    /**
     * Wraps the ids in a one-entry map keyed by the given status and delegates to the map form.
     */
    public void createFavorites(
        @NonNull final List<String> idsListing,
        @NonNull final FavoriteStatusType favoriteStatus
    ) {
        final Map<FavoriteStatusType, List<String>> statusToLstIdsListingsMap = new HashMap<>();

        statusToLstIdsListingsMap.put(favoriteStatus, idsListing);

        createFavorites(statusToLstIdsListingsMap);
    }

    /**
     * Inserts one row per status and listing id pair inside a single transaction, reusing the
     * compiled statement and clearing its bindings each time; the contact is always bound as an
     * empty string. Because duplicates are ignored, a listing that already has a row from this
     * method keeps its stored status: adding listing L1 as REJECTED when it is already a FAVORITE
     * leaves it a FAVORITE. If any statement throws, endTransaction runs without
     * setTransactionSuccessful and the whole batch rolls back.
     */
    public void createFavorites(@NonNull final Map<FavoriteStatusType, List<String>> statusToLstIdsListingsMap) {
        final SQLiteStatement stmt = database.compileStatement(INSERT_QUERY_FAVORITES);
        database.beginTransaction();
        try {
            for (final FavoriteStatusType favoriteStatus : statusToLstIdsListingsMap.keySet()) {
                for (final String listingId : statusToLstIdsListingsMap.get(favoriteStatus)) {
                    stmt.clearBindings();
                    stmt.bindString(1, listingId);
                    stmt.bindString(2, FavoriteStatusTypeExtensionFunctionsKt.getKey(favoriteStatus));
                    stmt.bindString(3, "");
                    stmt.execute();
                }
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * For a non-null status, returns the listing ids stored with it, an empty list when there are
     * none, by querying just that one status.
     */
    @NonNull
    public List<String> getFavorites(@Nullable final FavoriteStatusType favoriteStatus) {
        final List<FavoriteStatusType> statuses = new ArrayList<>();
        if (favoriteStatus != null) {
            statuses.add(favoriteStatus);
        }

        final Map<FavoriteStatusType, List<String>> statusToLstIdsListingsMap = getFavoritesByStatus(statuses);

        final List<String> idsListings = statusToLstIdsListingsMap.get(favoriteStatus);
        return idsListings;
    }

    /**
     * Each FavoriteStatusType gets an entry, empty when it has no listings, because a null list is
     * widened to all statuses.
     */
    @NonNull
    public Map<FavoriteStatusType, List<String>> getAllFavoritesByStatus() {
        return getFavoritesByStatus(null);
    }

    /**
     * Builds "SELECT ID_LISTING, ID_FAVORITE_STATUS FROM favorites WHERE ID_FAVORITE_STATUS IN
     * (?,?,?)" with one placeholder per requested status and binds each status key. Example: with
     * three statuses, nCopies gives three "?" and TextUtils.join makes "?,?,?". A null or empty
     * list is replaced by every FavoriteStatusType value, so the IN list is never empty.
     */
    @NonNull
    private Map<FavoriteStatusType, List<String>> getFavoritesByStatus(@Nullable final List<FavoriteStatusType> favoriteStatuses) {
        final Map<FavoriteStatusType, List<String>> statusToLstIdsListingsMap = new HashMap<>();

        final String selectQuery = "SELECT " + FavoriteColumn.ID_LISTING.name() + ", " + FavoriteColumn.ID_FAVORITE_STATUS.name()
                + " FROM " + TABLE_FAVORITES;

        List<FavoriteStatusType> statuses;
        if (DataUtil.isEmpty(favoriteStatuses)) {
            statuses = new ArrayList<>();
            Collections.addAll(statuses, FavoriteStatusType.values());
        } else {
            statuses = favoriteStatuses;
        }

        final String placeHolders = TextUtils.join(",", Collections.nCopies(statuses.size(), "?"));
        final String queryString = selectQuery
                + " WHERE " + FavoriteColumn.ID_FAVORITE_STATUS.name() + " IN (" + placeHolders + ")";
        final String[] args = new String[statuses.size()];

        int i = 0;
        
        // Pre-creates an empty list for each requested status, so statuses without rows still
        // appear in the map and the loop below can add without checking for a missing entry; args
        // are filled in the same order as the placeholders.
        for (final FavoriteStatusType favoriteStatus : statuses) {
            statusToLstIdsListingsMap.put(favoriteStatus, new ArrayList<>());
            args[i] = FavoriteStatusTypeExtensionFunctionsKt.getKey(favoriteStatus);
            i++;
        }

        final Cursor cursor = database.rawQuery(queryString, args);
        final int idListingCol = cursor.getColumnIndex(FavoriteColumn.ID_LISTING.name());
        final int idFavoriteStatusCol = cursor.getColumnIndex(FavoriteColumn.ID_FAVORITE_STATUS.name());

        // fromKey receives REJECTED together with the stored key and gives the status whose list
        // receives the listing id; the IN filter limits rows to the keys of the requested
        // statuses.
        while (cursor.moveToNext()) {
            statusToLstIdsListingsMap.get(FavoriteStatusTypeExtensionFunctionsKt.fromKey(
                    FavoriteStatusType.REJECTED, cursor.getString(idFavoriteStatusCol)
            ))
                    .add(cursor.getString(idListingCol));
        }

        cursor.close();
        return statusToLstIdsListingsMap;
    }

    /**
     * Returns null when no row exists for the listing; with several matching rows the loop keeps
     * overwriting, so the status of the last row read wins.
     */
    @Nullable
    public FavoriteStatusType getFavoriteStatusForListing(@NonNull final String idListing) {
        final String selectQuery = "SELECT " + FavoriteColumn.ID_FAVORITE_STATUS.name() + " FROM " + TABLE_FAVORITES +
                " WHERE " + FavoriteColumn.ID_LISTING.name() + " = ? ";

        final String[] args = {idListing};

        final Cursor cursor = database.rawQuery(selectQuery, args);
        final int idFavoriteStatusCol = cursor.getColumnIndex(FavoriteColumn.ID_FAVORITE_STATUS.name());

        FavoriteStatusType status = null;
        while (cursor.moveToNext()) {
            status = FavoriteStatusTypeExtensionFunctionsKt.fromKey(FavoriteStatusType.REJECTED, cursor.getString(idFavoriteStatusCol));
        }
        cursor.close();
        return status;
    }

    /**
     * Flattens the per-status lists into one list of every favorite listing id; the order of
     * statuses follows the HashMap's iteration, which is not fixed.
     */
    @NonNull
    public List<String> getAllFavoritesListingsIdsForVersionChange() {

        final Map<FavoriteStatusType, List<String>> statusToLstIdsListingsMap = getFavoritesByStatus(null);

        final List<String> idsListing = new ArrayList<>();
        for (final FavoriteStatusType favoriteStatus : statusToLstIdsListingsMap.keySet()) {
            idsListing.addAll(statusToLstIdsListingsMap.get(favoriteStatus));
        }
        return idsListing;
    }

    /**
     * Maps stored listing ids to new ones. A null or empty map removes all favorites. Otherwise
     * each old id is rewritten to its new id in one transaction, and each stored id absent from
     * the map's keys is then deleted, so only remapped listings remain. Example: stored A, B and C
     * with the map {A to X, B to Y} leaves X and Y and deletes C.
     */
    public void updateFavoritesListingsIdsAfterVersionChange(@Nullable final HashMap<String, String> oldToNewIdMap) {
        if (oldToNewIdMap == null || oldToNewIdMap.size() == 0) {
            deleteAllFavorites();
        } else {
            final SQLiteStatement stmt = database.compileStatement(UPDATE_QUERY_FAVORITES_LISTINGS_IDS);
            database.beginTransaction();

            try {
                // Ids are read before any update, so the list holds old ids; removing each key as
                // it is remapped leaves exactly the ids with no new value. List.remove(Object)
                // drops one occurrence per key.
                final List<String> oldListingIds = getAllFavoritesListingsIdsForVersionChange();

                for (final Map.Entry<String, String> entryPair : oldToNewIdMap.entrySet()) {
                    stmt.clearBindings();
                    stmt.bindString(1, entryPair.getValue());
                    stmt.bindString(2, entryPair.getKey());
                    stmt.execute();
                    oldListingIds.remove(entryPair.getKey());
                }

                database.setTransactionSuccessful();
                if (!oldListingIds.isEmpty()) {
                    deleteFavorites(oldListingIds);
                }

            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Deletes the favorites whose listing id is in the list with one IN clause and returns the
     * number of rows removed. The ids are written into the SQL text rather than bound. Example:
     * ids ab and o'k become ID_LISTING IN ('ab','o''k') after the quotes are doubled and the ids
     * joined.
     */
    public int deleteFavorites(@NonNull final List<String> listingsIdsToDelete) {
        String whereClause = null;

        if (!DataUtil.isEmpty(listingsIdsToDelete)) {
            whereClause = "";
            final StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(whereClause)) {
                sb.append(" AND ");
            }
            sb.append(FavoriteColumn.ID_LISTING.name());
            sb.append(" IN ('%s')");
            // Quotes are doubled so the ids stay SQL string literals
            final List<String> escapedIds = new ArrayList<>();
            for (final String listingId : listingsIdsToDelete) {
                escapedIds.add(listingId == null ? null : listingId.replace("'", "''"));
            }
            // The %s sits between the opening and closing quotes of the format, and joining with
            // "','" closes one literal and opens the next between ids.
            whereClause = String.format(sb.toString(), StringUtils.join(escapedIds, "','"));
        }

        return database.delete(TABLE_FAVORITES, whereClause, null);
    }

    /**
     * Removes favorites of every status and returns the row count removed.
     */
    public int deleteAllFavorites() {
        return database.delete(TABLE_FAVORITES, null, null);
    }

    /**
     * Inserts each city with its key value, label and searchable label in one transaction. Cities
     * have no unique constraint, so loading the same list twice stores each city twice unless
     * deleteAllCities runs first, as it does in clearRefValues.
     */
    public void createCities(@NonNull final List<City> cities) {
        final SQLiteStatement stmt = database.compileStatement(INSERT_QUERY_CITIES);
        database.beginTransaction();

        try {
            for (final City city : cities) {
                stmt.clearBindings();
                stmt.bindString(1, city.getKey().getValue());
                stmt.bindString(2, city.getLabel());
                stmt.bindString(3, getSearchableCityLabel(city.getLabel()));
                stmt.execute();
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up a city label by its key value and returns an empty string, not null, when no city
     * matches; with several matches the first row read is used.
     */
    @NonNull
    public String getCityLabel(@NonNull final String cityValue) {
        final String selectQuery = "SELECT " + CityColumn.LABEL.name() + " FROM " + TABLE_CITIES
                + " WHERE " + CityColumn.VALUE.name() + " = ?";
        final Cursor cursor = database.rawQuery(selectQuery, new String[]{cityValue});

        final String cityLabel;
        if (cursor.moveToFirst()) {
            final int cityLabelCol = cursor.getColumnIndex(CityColumn.LABEL.name());
            cityLabel = cursor.getString(cityLabelCol);
        } else {
            cityLabel = "";
        }
        cursor.close();
        return cityLabel;
    }

    /**
     * Returns an open cursor that the caller must close. With cursorAdapted, ID is aliased to _id
     * and a constant '0' selection column is added for adapter use. Non-empty search text is
     * normalized like the stored labels and matched with LIKE against SEARCHABLE_LABEL. Results
     * are sorted by label with the LOCALIZED collation, which follows the device locale.
     */
    @NonNull
    public Cursor getCities(
        @Nullable final String searchText,
        final boolean cursorAdapted
    ) {
        final StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT ");
        queryBuilder.append(CityColumn.ID.name());
        if (cursorAdapted) {
            queryBuilder.append(" as ");
            queryBuilder.append(CURSOR_ADAPTER_ID_COLUMN);
        }
        queryBuilder.append(", ");
        queryBuilder.append(CityColumn.VALUE.name());
        queryBuilder.append(", ");
        queryBuilder.append(CityColumn.LABEL.name());
        if (cursorAdapted) {
            queryBuilder.append(", '0' as ");
            queryBuilder.append(CURSOR_ADAPTER_IS_SELECTED_ITEM_COLUMN);
        }
        queryBuilder.append(" FROM ");
        queryBuilder.append(TABLE_CITIES);

        final String[] whereArgs;
        if (!DataUtil.isEmpty(searchText)) {
            // Normalization adds a leading space, so the pattern matches only at the start of a
            // word. Example: "étienne" becomes "% etienne%", which matches the stored " Saint
            // Etienne", while "tienne" gives "% tienne%" and does not. SQLite's LIKE ignores case
            // for ASCII letters, so "Etienne" and "etienne" match alike.
            whereArgs = new String[]{
                    "%" + getSearchableCityLabel(searchText) + "%"
            };
            queryBuilder.append(" WHERE ");
            queryBuilder.append(CityColumn.SEARCHABLE_LABEL.name());
            queryBuilder.append(" LIKE ? ");
        } else {
            whereArgs = null;
        }

        queryBuilder.append(" ORDER BY ");
        queryBuilder.append(CityColumn.LABEL.name());
        queryBuilder.append(" COLLATE LOCALIZED ASC");

        return database.rawQuery(queryBuilder.toString(), whereArgs);
    }

    /**
     * Loads all cities sorted like getCities, passing an empty list as each City's third
     * constructor argument.
     */
    @NonNull
    @Deprecated
    public ArrayList<City> getAllCities() {
        final ArrayList<City> cities = new ArrayList<>();

        final String selectQuery = "SELECT " + CityColumn.getQueryColumns() + " FROM " + TABLE_CITIES
                + " ORDER BY " + CityColumn.LABEL.name() + " COLLATE LOCALIZED ASC";

        final Cursor cursor = database.rawQuery(selectQuery, null);
        final int cityKeyCol = cursor.getColumnIndex(CityColumn.VALUE.name());
        final int cityValueCol = cursor.getColumnIndex(CityColumn.LABEL.name());

        while (cursor.moveToNext()) {
            final City city = new City(new CityKey(cursor.getString(cityKeyCol)), cursor.getString(cityValueCol), new ArrayList<>());
            cities.add(city);
        }
        cursor.close();
        return cities;
    }

    /**
     * Areas are not removed with the cities; they have their own delete.
     */
    public int deleteAllCities() {
        return database.delete(TABLE_CITIES, null, null);
    }

    /**
     * Decomposes accented letters with NFD, strips the combining marks, turns each remaining
     * character that is not an ASCII letter or digit into a space, and prefixes one space.
     * Example: "Saint-Étienne" becomes " Saint Etienne". The same function prepares both stored
     * labels and search text, so both sides are compared in the same form; changing it means the
     * stored cities must be loaded again.
     */
    @NonNull
    private String getSearchableCityLabel(@NonNull final String cityLabel) {
        return " " + Normalizer.normalize(cityLabel, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}", "") // Remove accents
                .replaceAll("[^a-zA-Z0-9]", " "); // Remove special chars
    }

    /**
     * Inserts every area with the given city key in the CITY column, all in one transaction that
     * rolls back on any failure.
     */
    public void createAreas(@NonNull final CityKey cityKey, @NonNull final List<Area> areas) {
        final SQLiteStatement stmt = database.compileStatement(INSERT_QUERY_AREAS);
        database.beginTransaction();

        try {
            for (final Area area : areas) {
                stmt.clearBindings();
                stmt.bindString(1, area.getKey().getValue());
                stmt.bindString(2, area.getLabel());
                stmt.bindString(3, cityKey.getValue());
                stmt.execute();
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same lookup as getCityLabel but on areas; an empty string when no area has that key value.
     */
    @NonNull
    public String getAreaLabel(@NonNull final String areaValue) {
        final String selectQuery = "SELECT " + AreaColumn.LABEL.name() + " FROM " + TABLE_AREAS
                + " WHERE " + AreaColumn.VALUE.name() + " = ?";
        final Cursor cursor = database.rawQuery(selectQuery, new String[]{areaValue});

        final String areaLabel;
        if (cursor.moveToFirst()) {
            final int areaLabelCol = cursor.getColumnIndex(AreaColumn.LABEL.name());
            areaLabel = cursor.getString(areaLabelCol);
        } else {
            areaLabel = "";
        }
        cursor.close();
        return areaLabel;
    }

    /**
     * All areas of all cities sorted by label with SQLite's default binary ordering, unlike the
     * cities, which use LOCALIZED.
     */
    @NonNull
    public ArrayList<Area> getAllAreas() {
        final ArrayList<Area> areas = new ArrayList<>();

        final String selectQuery = "SELECT " + AreaColumn.getQueryColumns() + " FROM " + TABLE_AREAS
                + " ORDER BY " + AreaColumn.LABEL.name() + " ASC";

        final Cursor cursor = database.rawQuery(selectQuery, null);
        final int areaKeyCol = cursor.getColumnIndex(AreaColumn.VALUE.name());
        final int areaValueCol = cursor.getColumnIndex(AreaColumn.LABEL.name());

        while (cursor.moveToNext()) {
            final Area area = new Area(new AreaKey(cursor.getString(areaKeyCol)), cursor.getString(areaValueCol));
            areas.add(area);
        }
        cursor.close();
        return areas;
    }

    /**
     * Only areas whose CITY equals the key value, in label order.
     */
    @NonNull
    public ArrayList<Area> getAllAreasByCity(@NonNull final CityKey cityKey) {
        final ArrayList<Area> areas = new ArrayList<>();

        final String selectQuery = "SELECT " + AreaColumn.getQueryColumns() + " FROM " + TABLE_AREAS
                + " WHERE " + AreaColumn.CITY.name() + " = ?"
                + " ORDER BY " + AreaColumn.LABEL.name() + " ASC";

        final Cursor cursor = database.rawQuery(selectQuery, new String[]{cityKey.getValue()});
        final int areaKeyCol = cursor.getColumnIndex(AreaColumn.VALUE.name());
        final int areaValueCol = cursor.getColumnIndex(AreaColumn.LABEL.name());

        while (cursor.moveToNext()) {
            final Area area = new Area(new AreaKey(cursor.getString(areaKeyCol)), cursor.getString(areaValueCol));
            areas.add(area);
        }
        cursor.close();
        return areas;
    }

    /**
     * An aggregate count always returns exactly one row, so moveToFirst succeeds and column 0
     * holds the count, 0 when the city has no areas.
     */
    @NonNull
    public int getAreaCountForCity(@NonNull final String cityKey) {
        final String selectQuery = "SELECT count(" + AreaColumn.ID.name() + ") FROM " + TABLE_AREAS
                + " WHERE " + AreaColumn.CITY.name() + " = ?";

        final Cursor cursor = database.rawQuery(selectQuery, new String[]{cityKey});
        cursor.moveToFirst();
        final int count = cursor.getInt(0);
        cursor.close();

        return count;
    }

    public int deleteAllAreas() {
        return database.delete(TABLE_AREAS, null, null);
    }

    /**
     * Writes the three-level criterion tree in one transaction. Each criterion's row id from
     * executeInsert becomes the parent id of its data rows, and each data row's id becomes the
     * parent id of its items, so children are always inserted right after their parent. TYPE holds
     * the enum ordinal, read back with SearchCriterionType.fromInt, so reordering that enum's
     * constants changes how existing rows read. Group and lookup type are stored by name. Any
     * failure rolls back the whole load.
     */
    public void createSearchCriteria(@NonNull final List<SearchCriterion> searchCriteria) {
        // Need to insert in SearchCriteria table, then SearchCriterionData table
        final SQLiteStatement stmtCriteria = database.compileStatement(INSERT_QUERY_SEARCH_CRITERIA);
        final SQLiteStatement stmtCritData = database.compileStatement(INSERT_QUERY_SEARCH_CRITERION_DATAS);
        final SQLiteStatement stmtCritDataItems = database.compileStatement(INSERT_QUERY_SEARCH_CRITERION_DATA_ITEMS);
        database.beginTransaction();

        try {
            for (final SearchCriterion searchCriterion : searchCriteria) {
                stmtCriteria.clearBindings();
                stmtCriteria.bindLong(1, searchCriterion.getType().ordinal());
                stmtCriteria.bindString(2, searchCriterion.getGroup().name());
                final LookupParams lookupParams = searchCriterion.getLookupParams();
                // Without lookup params the three lookup columns stay NULL; getSearchCriteria then
                // reads a NULL lookup type and leaves lookup params unset.
                if (lookupParams != null) {
                    bindStringOrNull(stmtCriteria, 3, lookupParams.getType().name());
                    bindBoolean(stmtCriteria, 4, lookupParams.isMultiSelect());
                    bindBoolean(stmtCriteria, 5, lookupParams.isSearchable());
                } else {
                    stmtCriteria.bindNull(3);
                    stmtCriteria.bindNull(4);
                    stmtCriteria.bindNull(5);
                }
                final long searchCriterionLocalId = stmtCriteria.executeInsert();

                // One data row per data type that the criterion has; types without data are
                // skipped, and DATA_TYPE records which type each row holds.
                for (final SearchCriterionDataType dataType : SearchCriterionDataType.values()) {
                    final SearchCriterionData searchCriterionData = searchCriterion.getSearchCriterionData(dataType);
                    if (searchCriterionData != null) {
                        stmtCritData.clearBindings();
                        stmtCritData.bindString(1, searchCriterionData.getCode());
                        stmtCritData.bindString(2, searchCriterionData.getLabel());
                        bindStringOrNull(stmtCritData, 3, searchCriterionData.getMin());
                        bindStringOrNull(stmtCritData, 4, searchCriterionData.getMax());
                        // A negative step is stored as NULL by bindIntegerOrNull, and
                        // readIntegerOrNull turns NULL back into -1, so -1 survives the round
                        // trip.
                        bindIntegerOrNull(stmtCritData, 5, searchCriterionData.getStep());
                        bindStringOrNull(stmtCritData, 6, searchCriterionData.getDefaultValue());
                        stmtCritData.bindString(7, searchCriterionData.getDataType().name());
                        stmtCritData.bindLong(8, searchCriterionLocalId);
                        final long searchCriterionDataLocalId = stmtCritData.executeInsert();

                        if (!searchCriterionData.getItems().isEmpty()) {
                            for (final SearchCriterionLabel item : searchCriterionData.getItems()) {
                                stmtCritDataItems.clearBindings();
                                stmtCritDataItems.bindString(1, item.getKey());
                                stmtCritDataItems.bindString(2, item.getLabel());
                                stmtCritDataItems.bindLong(3, searchCriterionDataLocalId);
                                stmtCritDataItems.execute();
                            }
                        }
                    }
                }
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rebuilds the criteria of one group in insertion order, since AUTOINCREMENT ids grow with
     * each insert. A criterion needs a BASE data row; those without one are skipped. Lookup params
     * come back only when LOOKUP_TYPE is non-null, and MIN and MAX data are attached after
     * construction, possibly as null. Each criterion costs three data queries plus one item query
     * per data row found.
     */
    @NonNull
    public ArrayList<SearchCriterion> getSearchCriteria(@NonNull final SearchCriterionGroup group) {
        final ArrayList<SearchCriterion> criteria = new ArrayList<>();

        final String selectQuery = "SELECT " + SearchCriterionColumn.getQueryColumns() + " FROM " + TABLE_SEARCH_CRITERIA
                + " WHERE " + SearchCriterionColumn.GROUP_VALUE.name() + " = ?"
                + " ORDER BY " + SearchCriterionColumn.ID.name() + " ASC";

        final Cursor cursorCriteria = database.rawQuery(selectQuery, new String[]{group.name()});
        final int idColCriterion = cursorCriteria.getColumnIndex(SearchCriterionColumn.ID.name());
        final int typeCol = cursorCriteria.getColumnIndex(SearchCriterionColumn.TYPE.name());
        final int groupCol = cursorCriteria.getColumnIndex(SearchCriterionColumn.GROUP_VALUE.name());
        final int lookupTypeCol = cursorCriteria.getColumnIndex(SearchCriterionColumn.LOOKUP_TYPE.name());
        final int multiSelectCol = cursorCriteria.getColumnIndex(SearchCriterionColumn.MULTISELECT.name());
        final int searchableCol = cursorCriteria.getColumnIndex(SearchCriterionColumn.SEARCHABLE.name());

        while (cursorCriteria.moveToNext()) {
            final long searchCriterionId = cursorCriteria.getLong(idColCriterion);

            // The BASE data row is a SearchCriterion constructor argument, so it is fetched before
            // the object is built.
            final SearchCriterionData searchCriterionData = getSearchCriterionData(SearchCriterionDataType.BASE, searchCriterionId);
            if (searchCriterionData != null) {
                final SearchCriterion searchCriterion = new SearchCriterion(
                        SearchCriterionType.fromInt(cursorCriteria.getInt(typeCol)),
                        searchCriterionData, readGroupOrNull(cursorCriteria, groupCol));

                final LookupSearchType lookupType = readLookupSearchTypeOrNull(cursorCriteria, lookupTypeCol);
                if (lookupType != null) {
                    final LookupParams lookupParams = new LookupParams(lookupType, readBooleanOrNull(cursorCriteria, multiSelectCol), readBooleanOrNull(cursorCriteria, searchableCol));
                    searchCriterion.setLookupParams(lookupParams);
                }

                searchCriterion.setSearchCriterionData(getSearchCriterionData(SearchCriterionDataType.MIN, searchCriterionId), SearchCriterionDataType.MIN);
                searchCriterion.setSearchCriterionData(getSearchCriterionData(SearchCriterionDataType.MAX, searchCriterionId), SearchCriterionDataType.MAX);

                criteria.add(searchCriterion);
            }
        }
        cursorCriteria.close();
        return criteria;
    }

    /**
     * With foreign keys enabled, the cascade also removes every data row and item under the
     * deleted criteria.
     */
    public int deleteAllSearchCriteria() {
        return database.delete(TABLE_SEARCH_CRITERIA, null, null);
    }

    /**
     * Reads the data row of one type for one criterion; the numeric id is concatenated into the
     * SQL while the type name is bound. Only the first matching row is used, and null is returned
     * when none exists. STEP comes back as -1 when NULL, and the row's items are loaded before
     * returning.
     */
    @Nullable
    private SearchCriterionData getSearchCriterionData(@NonNull final SearchCriterionDataType criterionType, final long searchCriterionId) {
        final String selectQuery = "SELECT " + SearchCriterionDataColumn.getQueryColumns() + " FROM " + TABLE_SEARCH_CRITERION_DATAS
                + " WHERE " + SearchCriterionDataColumn.ID_SEARCH_CRITERION.name() + " = " + searchCriterionId
                + " AND " + SearchCriterionDataColumn.DATA_TYPE.name() + " = ?";

        final Cursor cursor = database.rawQuery(selectQuery, new String[]{criterionType.name()});
        final int idCol = cursor.getColumnIndex(SearchCriterionDataColumn.ID.name());
        final int codeCol = cursor.getColumnIndex(SearchCriterionDataColumn.CODE.name());
        final int labelCol = cursor.getColumnIndex(SearchCriterionDataColumn.LABEL.name());
        final int minCol = cursor.getColumnIndex(SearchCriterionDataColumn.MIN.name());
        final int maxCol = cursor.getColumnIndex(SearchCriterionDataColumn.MAX.name());
        final int stepCol = cursor.getColumnIndex(SearchCriterionDataColumn.STEP.name());
        final int defaultValueCol = cursor.getColumnIndex(SearchCriterionDataColumn.DEFAULT_VALUE.name());

        SearchCriterionData searchCriterionData = null;
        if (cursor.moveToFirst()) {
            final long searchCriterionDataId = cursor.getLong(idCol);
            searchCriterionData = new SearchCriterionData(
                    cursor.getString(codeCol),
                    cursor.getString(labelCol),
                    cursor.getString(minCol),
                    cursor.getString(maxCol),
                    readIntegerOrNull(cursor, stepCol),
                    cursor.getString(defaultValueCol),
                    criterionType);
            setItems(searchCriterionData, searchCriterionDataId);
        }
        cursor.close();
        return searchCriterionData;
    }

    /**
     * Appends one SearchCriterionLabel per item row of the given data row to the list returned by
     * getItems; nothing is added when the data row has no items.
     */
    private void setItems(@NonNull final SearchCriterionData searchCriterionData, final long searchCriterionDataId) {
        final String selectQuery = "SELECT " + SearchCriterionDataItemColumn.getQueryColumns() + " FROM " + TABLE_SEARCH_CRITERION_DATA_ITEMS
                + " WHERE " + SearchCriterionDataItemColumn.ID_SEARCH_CRITERION_DATA.name() + " = " + searchCriterionDataId;

        final Cursor cursor = database.rawQuery(selectQuery, null);
        final int codeCol = cursor.getColumnIndex(SearchCriterionDataItemColumn.VALUE.name());
        final int labelCol = cursor.getColumnIndex(SearchCriterionDataItemColumn.LABEL.name());

        final List<SearchCriterionLabel> items = searchCriterionData.getItems();
        while (cursor.moveToNext()) {
            items.add(new SearchCriterionLabel(
                    cursor.getString(labelCol),
                    cursor.getString(codeCol)));
        }
        cursor.close();
    }

    /**
     * Being a LinkedHashMap, the argument makes the rows go in following the map's insertion
     * order.
     */
    public void createListingCategoryLabels(@NonNull final LinkedHashMap<String, String> categories) {
        createLabelValuePairs(INSERT_QUERY_LISTING_CATEGORY_LABELS, categories);
    }

    /**
     * Reads every category label pair; the query has no ORDER BY clause.
     */
    @NonNull
    public List<ListingCategory> getAllListingCategories() {
        final List<ListingCategory> listingCategories = new ArrayList<>();

        final String selectQuery = "SELECT " + LabelColumn.getQueryColumns() + " FROM " + TABLE_LISTING_CATEGORY_LABELS;

        final Cursor cursor = database.rawQuery(selectQuery, null);
        final int valueCol = cursor.getColumnIndex(LabelColumn.VALUE.name());
        final int labelCol = cursor.getColumnIndex(LabelColumn.LABEL.name());

        while (cursor.moveToNext()) {
            final ListingCategoryKey key = new ListingCategoryKey(cursor.getString(valueCol));
            final String label = cursor.getString(labelCol);
            listingCategories.add(new ListingCategory(key, label));
        }
        cursor.close();
        return listingCategories;
    }

    /**
     * Categories are not linked to listing types by a foreign key, so listing types stay until
     * deleteAllListingTypes runs.
     */
    public int deleteAllListingCategoryLabels() {
        return database.delete(TABLE_LISTING_CATEGORY_LABELS, null, null);
    }

    /**
     * Inserts each listing type with its key, label and category value in one transaction; a null
     * category value is stored as NULL.
     */
    public void createListingTypes(@NonNull final List<ListingType> listingTypes) {
        final SQLiteStatement stmt = database.compileStatement(INSERT_QUERY_LISTING_TYPES);
        database.beginTransaction();

        try {
            for (final ListingType listingType : listingTypes) {
                stmt.clearBindings();
                stmt.bindString(1, listingType.getKey());
                stmt.bindString(2, listingType.getLabel());
                bindStringOrNull(stmt, 3, listingType.getCategory().getValue());
                stmt.execute();
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Listing types ordered by label, each with its category key rebuilt from the CATEGORY text.
     */
    @NonNull
    public ArrayList<ListingType> getAllListingTypes() {
        final ArrayList<ListingType> listingTypes = new ArrayList<>();

        final String selectQuery = "SELECT " + ListingTypeColumn.getQueryColumns() + " FROM " + TABLE_LISTING_TYPES
                + " ORDER BY " + ListingTypeColumn.LABEL.name() + " ASC";

        final Cursor cursor = database.rawQuery(selectQuery, null);
        final int valueCol = cursor.getColumnIndex(ListingTypeColumn.VALUE.name());
        final int labelCol = cursor.getColumnIndex(ListingTypeColumn.LABEL.name());
        final int categoryCol = cursor.getColumnIndex(ListingTypeColumn.CATEGORY.name());

        while (cursor.moveToNext()) {
            final ListingType listingType = new ListingType(
                    cursor.getString(labelCol),
                    cursor.getString(valueCol),
                    new ListingCategoryKey(cursor.getString(categoryCol)));
            listingTypes.add(listingType);
        }
        cursor.close();
        return listingTypes;
    }

    public int deleteAllListingTypes() {
        return database.delete(TABLE_LISTING_TYPES, null, null);
    }

    /**
     * The message id is stored in ID, an INTEGER PRIMARY KEY without AUTOINCREMENT, so the
     * caller's id becomes the row id. An insert with an id already present fails, and
     * SQLiteDatabase.insert then returns -1 instead of throwing.
     */
    public void createWebMessage(@NonNull final WebMessage webMessage) {
        final ContentValues values = getAddUpdateWebMessageContentValues(webMessage);
        database.insert(TABLE_WEB_MESSAGES, null, values);
    }

    /**
     * Replaces every column, id included, of the row whose ID matches the message id, and returns
     * the number of rows changed.
     */
    public int updateWebMessage(@NonNull final WebMessage webMessage) {
        final ContentValues values = getAddUpdateWebMessageContentValues(webMessage);

        return database.update(TABLE_WEB_MESSAGES, values, WebMessageColumn.ID.name() + " = ?",
                new String[]{webMessage.getId().toString()});
    }

    /**
     * Null dates are stored as 0, which readDateFromLongOrNull maps back to null, so a message
     * never synced or never viewed keeps that state across a save and reload. The id is also put,
     * so an update writes it back unchanged.
     */
    @NonNull
    private ContentValues getAddUpdateWebMessageContentValues(@NonNull final WebMessage webMessage) {
        final ContentValues values = new ContentValues();

        values.put(WebMessageColumn.ID.name(), webMessage.getId());
        values.put(WebMessageColumn.CONTENT.name(), webMessage.getContent());
        final long lastSyncDate = webMessage.getLastSyncDate() != null ? webMessage.getLastSyncDate().getTime() : 0;
        values.put(WebMessageColumn.LAST_SYNC_DATE.name(), lastSyncDate);
        final long lastViewedDate = webMessage.getLastViewedDate() != null ? webMessage.getLastViewedDate().getTime() : 0;
        values.put(WebMessageColumn.LAST_VIEWED_DATE.name(), lastViewedDate);
        values.put(WebMessageColumn.DO_NOT_SHOW_AGAIN.name(), webMessage.getDoNotShowAgain());
        return values;
    }

    /**
     * doNotShowAgain true returns every message; false leaves out those flagged do-not-show-again.
     * A non-null filterLastViewedOlderThan keeps only messages never viewed, stored as 0, or last
     * viewed strictly before that date, compared in epoch milliseconds written into the SQL.
     * Example: false with a date gives WHERE DO_NOT_SHOW_AGAIN = 0 AND (LAST_VIEWED_DATE = 0 OR
     * LAST_VIEWED_DATE < millis). Results are ordered by id.
     */
    @NonNull
    public ArrayList<WebMessage> getAllWebMessage(
        final boolean doNotShowAgain,
        @Nullable final Date filterLastViewedOlderThan
    ) {
        final ArrayList<WebMessage> webMessages = new ArrayList<>();

        final StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT ");
        queryBuilder.append(WebMessageColumn.getQueryColumns());
        queryBuilder.append(" FROM ");
        queryBuilder.append(TABLE_WEB_MESSAGES);
        if (!doNotShowAgain) {
            queryBuilder.append(" WHERE ");
            queryBuilder.append(WebMessageColumn.DO_NOT_SHOW_AGAIN.name());
            queryBuilder.append(" = 0");
        }

        if (filterLastViewedOlderThan != null) {
            // Starts the WHERE clause when no DO_NOT_SHOW_AGAIN condition was added
            queryBuilder.append(doNotShowAgain ? " WHERE (" : " AND (");
            queryBuilder.append(WebMessageColumn.LAST_VIEWED_DATE.name());
            queryBuilder.append(" = 0 ");

            queryBuilder.append(" OR ");
            queryBuilder.append(WebMessageColumn.LAST_VIEWED_DATE.name());
            queryBuilder.append(" < ");
            queryBuilder.append(filterLastViewedOlderThan.getTime());
            queryBuilder.append(" )");
        }

        queryBuilder.append(" ORDER BY ");
        queryBuilder.append(WebMessageColumn.ID.name());
        queryBuilder.append(" ASC");

        final Cursor cursor = database.rawQuery(queryBuilder.toString(), null);
        final int idCol = cursor.getColumnIndex(WebMessageColumn.ID.name());
        final int contentCol = cursor.getColumnIndex(WebMessageColumn.CONTENT.name());
        final int lastSyncDateCol = cursor.getColumnIndex(WebMessageColumn.LAST_SYNC_DATE.name());
        final int lastViewedDateCol = cursor.getColumnIndex(WebMessageColumn.LAST_VIEWED_DATE.name());
        final int doNotShowAgainCol = cursor.getColumnIndex(WebMessageColumn.DO_NOT_SHOW_AGAIN.name());

        while (cursor.moveToNext()) {
            final WebMessage webMessage = new WebMessage(
                    cursor.getLong(idCol),
                    cursor.getString(contentCol),
                    readDateFromLongOrNull(cursor, lastSyncDateCol),
                    readDateFromLongOrNull(cursor, lastViewedDateCol),
                    readBooleanOrNull(cursor, doNotShowAgainCol));
            webMessages.add(webMessage);
        }
        cursor.close();
        return webMessages;
    }

    /**
     * Deletes by message id and returns 1 when the row existed, 0 otherwise.
     */
    public int deleteWebMessage(final long webMessageLocalId) {
        return database.delete(TABLE_WEB_MESSAGES, WebMessageColumn.ID.name() + " = ?", new String[]{Long.toString(webMessageLocalId)});
    }

    public int deleteAllWebMessages() {
        return database.delete(TABLE_WEB_MESSAGES, null, null);
    }

    private void createPrivateNote(@NonNull final PrivateNote privateNote) {
        final ContentValues values = new ContentValues();

        values.put(PrivateNoteColumn.NOTE.name(), privateNote.getNote());
        // getId is stored as the listing id. The new row id, or "-1" if the insert failed, becomes
        // the note id.
        values.put(PrivateNoteColumn.LISTING_ID.name(), privateNote.getId());

        privateNote.setNoteId(String.valueOf(database.insert(TABLE_PRIVATE_NOTES, null, values)));
    }

    /**
     * Branches on note text and note id. Empty text with a note id deletes that note row and
     * returns the delete count. Non-empty text with a note id updates the rows whose LISTING_ID
     * equals the note's getId value and returns their count. Non-empty text without a note id
     * inserts a new row and stores its id in the note. The insert path, and empty text without a
     * note id, return -1.
     */
    public int updatePrivateNote(@NonNull final PrivateNote privateNote) throws JSONException {
        if (TextUtils.isEmpty(privateNote.getNote())) {
            if (!TextUtils.isEmpty(privateNote.getNoteId())) {
                return deletePrivateNote(privateNote.getNoteId());
            }
        } else {
            if (!TextUtils.isEmpty(privateNote.getNoteId())) {
                final ContentValues values = new ContentValues();
                values.put(PrivateNoteColumn.NOTE.name(), privateNote.getNote());
                values.put(PrivateNoteColumn.LISTING_ID.name(), privateNote.getId());
                return database.update(TABLE_PRIVATE_NOTES, values, PrivateNoteColumn.LISTING_ID.name() + " = ?", new String[]{privateNote.getId()});
            } else {
                createPrivateNote(privateNote);
            }
        }

        return -1;
    }

    /**
     * Looks up the note of a listing; null when there is none, and only the first row when several
     * share the listing id.
     */
    @Nullable
    public PrivateNote getPrivateNoteForListing(@NonNull final String listingId) {
        PrivateNote privateNote = null;

        final String selectQuery = "SELECT " + PrivateNoteColumn.getQueryColumns()
                + " FROM " + TABLE_PRIVATE_NOTES
                + " WHERE " + PrivateNoteColumn.LISTING_ID.name() + " = ? ;";

        final Cursor cursor = database.rawQuery(selectQuery, new String[]{listingId});

        final int idCol = cursor.getColumnIndex(PrivateNoteColumn.ID.name());
        final int noteCol = cursor.getColumnIndex(PrivateNoteColumn.NOTE.name());
        final int listingIdCol = cursor.getColumnIndex(PrivateNoteColumn.LISTING_ID.name());

        if (cursor.moveToNext()) {
            privateNote = new PrivateNote(
                    cursor.getString(idCol),
                    cursor.getString(noteCol),
                    cursor.getString(listingIdCol));
        }
        cursor.close();

        return privateNote;
    }

    /**
     * Deletes by the note's row id, passed as text.
     */
    private int deletePrivateNote(final String noteId) {
        return database.delete(TABLE_PRIVATE_NOTES, PrivateNoteColumn.ID.name() + " = ?", new String[]{noteId});
    }

    public int deleteAllPrivateNotes() {
        return database.delete(TABLE_PRIVATE_NOTES, null, null);
    }

    /**
     * Empties the reference value tables; the cascade from search_criteria also empties the data
     * and item tables under it. User tables such as favorites and saved searches are untouched.
     */
    public void clearRefValues() {
        deleteAllCities();
        deleteAllAreas();
        deleteAllSearchCriteria();
        deleteAllListingCategoryLabels();
        deleteAllListingTypes();
    }

    /**
     * Touches no table here: it resolves ClearCurrentBrandingConfigInteractor through Koin at call
     * time and runs it.
     */
    public void clearUserData() {
        ClearCurrentBrandingConfigInteractor clearCurrentBrandingConfigInteractor = KoinJavaComponent.<ClearCurrentBrandingConfigInteractor>inject(ClearCurrentBrandingConfigInteractor.class).getValue();
        clearCurrentBrandingConfigInteractor.execute();
    }

    /**
     * Removes favorites, saved searches and private notes; web messages and reference tables stay.
     */
    public void clearUserSavedData() {
        deleteAllFavorites();
        deleteAllSavedSearches();
        deleteAllPrivateNotes();
    }

    /**
     * Null in gives null out; otherwise the date is formatted under the formatter's lock, since
     * SimpleDateFormat keeps mutable state while formatting.
     */
    @Nullable
    private static String formatDateTime(@Nullable final Date date) {
        String datetime = null;
        if (date != null) {
            final SimpleDateFormat dateTimeFormatter = DATETIME_FORMATTER;
            synchronized (dateTimeFormatter) {
                datetime = dateTimeFormatter.format(date);
            }
        }
        return datetime;
    }

    /**
     * Null or empty text gives null, and so does text that does not parse; parsing holds the same
     * lock as formatting.
     */
    @Nullable
    private static Date parseDateTime(@Nullable final String datetime) {
        Date date = null;
        if (datetime != null && datetime.length() > 0) {
            final SimpleDateFormat dateTimeFormatter = DATETIME_FORMATTER;
            synchronized (dateTimeFormatter) {
                try {
                    date = dateTimeFormatter.parse(datetime);
                } catch (final ParseException e) {
                    // Unparseable dates are left null
                }
            }
        }
        return date;
    }

    /**
     * Returns -1 for SQL NULL, the same value bindIntegerOrNull maps to NULL on write, so callers
     * see -1 as no value.
     */
    private static int readIntegerOrNull(@NonNull final Cursor cursor, final int col) {
        int result = -1;
        if (!cursor.isNull(col)) {
            result = cursor.getInt(col);
        }
        return result;
    }

    /**
     * NULL reads as false, and only a stored 1 reads as true, so any other integer is also false.
     */
    private static boolean readBooleanOrNull(@NonNull final Cursor cursor, final int col) {
        boolean result = false;
        if (!cursor.isNull(col)) {
            result = cursor.getInt(col) == 1;
        }
        return result;
    }

    /**
     * Group names are stored with Enum.name(); valueOf throws IllegalArgumentException for a
     * stored name that no longer matches a constant.
     */
    @Nullable
    private static SearchCriterionGroup readGroupOrNull(@NonNull final Cursor cursor, final int col) {
        SearchCriterionGroup result = null;
        if (!cursor.isNull(col)) {
            result = SearchCriterionGroup.valueOf(cursor.getString(col));
        }
        return result;
    }

    /**
     * Lookup types are stored by name as well, with the same valueOf behaviour for names that
     * match no constant.
     */
    @Nullable
    private static LookupSearchType readLookupSearchTypeOrNull(@NonNull final Cursor cursor, final int col) {
        LookupSearchType result = null;
        if (!cursor.isNull(col)) {
            result = LookupSearchType.valueOf(cursor.getString(col));
        }
        return result;
    }

    /**
     * NULL and values of 0 or less give null, matching the 0 that
     * getAddUpdateWebMessageContentValues writes for missing dates.
     */
    @Nullable
    private static Date readDateFromLongOrNull(@NonNull final Cursor cursor, final int col) {
        Date result = null;
        if (!cursor.isNull(col)) {
            final long longval = cursor.getLong(col);
            if (longval > 0) {
                result = new Date(cursor.getLong(col));
            }
        }
        return result;
    }

    /**
     * SQLiteStatement.bindString rejects null, so null values go through bindNull instead.
     */
    private static void bindStringOrNull(@NonNull final SQLiteStatement stmt, final int col, @Nullable final String value) {
        if (value == null) {
            stmt.bindNull(col);
        } else {
            stmt.bindString(col, value);
        }
    }

    /**
     * Treats any negative value as missing and binds NULL; 0 and above are stored as they are.
     */
    private static void bindIntegerOrNull(@NonNull final SQLiteStatement stmt, final int col, final int value) {
        if (value < 0) {
            stmt.bindNull(col);
        } else {
            stmt.bindLong(col, value);
        }
    }

    /**
     * Booleans are stored as 1 or 0, the values readBooleanOrNull reads back.
     */
    private static void bindBoolean(@NonNull final SQLiteStatement stmt, final int col, final boolean value) {
        stmt.bindLong(col, value ? 1 : 0);
    }

    /**
     * Plain INSERT with no conflict clause.
     */
    @NonNull
    private static String createInsert(@Nullable final String table, @Nullable final String[] columns) {
        return createInsert(table, columns, null);
    }

    /**
     * Builds a positional INSERT whose placeholders follow the column order, so bind index 1 is
     * the first column. Example: cities with VALUE, LABEL and SEARCHABLE_LABEL give "INSERT INTO
     * cities (VALUE ,LABEL ,SEARCHABLE_LABEL) VALUES(  ? , ? , ?)". IGNORE_DUPLICATES adds OR
     * IGNORE, REPLACE_DUPLICATES adds OR REPLACE, and null adds nothing.
     */
    @NonNull
    private static String createInsert(@Nullable final String table, @Nullable final String[] columns, @Nullable final InsertMode insertMode) {
        // A missing table or an empty column list throws, since the trimming below assumes at
        // least one column was appended.
        if (table == null || columns == null || columns.length == 0) {
            throw new IllegalArgumentException();
        }

        final StringBuilder sb = new StringBuilder();
        sb.append("INSERT");

        if (insertMode != null) {
            if (InsertMode.IGNORE_DUPLICATES.equals(insertMode)) {
                sb.append(" OR IGNORE");
            } else if (InsertMode.REPLACE_DUPLICATES.equals(insertMode)) {
                sb.append(" OR REPLACE");
            }
        }

        sb.append(" INTO ");
        sb.append(table);
        sb.append(" (");
        for (final String col : columns) {
            sb.append(col);
            sb.append(" ,");
        }
        // Drops the trailing " ," left after the last column name.
        int strLen = sb.length();
        sb.delete(strLen - 2, strLen);

        sb.append(") VALUES( ");
        for (int i = 0; i < columns.length; i++) {
            sb.append(" ? ,");
        }

        // Drops the " ," after the last placeholder before the closing parenthesis.
        strLen = sb.length();
        sb.delete(strLen - 2, strLen);
        sb.append(")");

        return sb.toString();
    }

    /**
     * Constant order is the column order in CREATE TABLE and in getQueryColumns, and the constant
     * names are the SQL column names, so renaming one changes the schema.
     */
    private enum SavedSearchColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        DESCRIPTION("TEXT"),
        LOCKED("INTEGER"),
        LAST_MODIFIED("DATE"),
        CRITERIA("TEXT"); // JSON string

        @NonNull
        private final String typeDef;

        SavedSearchColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        /**
         * Comma-separated constant names, such as "ID,DESCRIPTION,LOCKED,LAST_MODIFIED,CRITERIA",
         * used as the SELECT list; the last comma is cut off.
         */
        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final SavedSearchColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * Favorite queries name their columns directly, so this enum has no getQueryColumns;
     * ID_CONTACT with ID_LISTING forms the unique key.
     */
    private enum FavoriteColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        /**
         * Bound as an empty string by createFavorites.
         */
        ID_CONTACT("TEXT"),
        ID_LISTING("TEXT"),
        ID_FAVORITE_STATUS("TEXT"); // FavoriteStatusType in key form

        @NonNull
        private final String typeDef;

        FavoriteColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }
    }

    /**
     * Columns of the user important date types table, created by onCreate and by migration step
     * 18.
     */
    public enum UserImportantDateTypesColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        TYPE_ID("INTEGER"),
        TYPE_LABEL("TEXT"),
        IS_ANNUAL_NOTIFICATION("INTEGER");

        @NonNull
        private final String typeDef;

        UserImportantDateTypesColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final UserImportantDateTypesColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * SEARCHABLE_LABEL holds the output of getSearchableCityLabel used for LIKE searches.
     */
    public enum CityColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        VALUE("TEXT"),
        LABEL("TEXT"),
        SEARCHABLE_LABEL("TEXT");

        @NonNull
        private final String typeDef;

        CityColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final CityColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * CITY holds the key value of the owning city.
     */
    private enum AreaColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        VALUE("TEXT"),
        LABEL("TEXT"),
        CITY("TEXT");

        @NonNull
        private final String typeDef;

        AreaColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final AreaColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * TYPE holds an enum ordinal, GROUP_VALUE and LOOKUP_TYPE hold enum names, and MULTISELECT and
     * SEARCHABLE hold 1 or 0, or NULL when the criterion has no lookup params.
     */
    private enum SearchCriterionColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        TYPE("INTEGER"),
        GROUP_VALUE("TEXT"),
        LOOKUP_TYPE("TEXT"),
        MULTISELECT("INTEGER"),
        SEARCHABLE("INTEGER");

        @NonNull
        private final String typeDef;

        SearchCriterionColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final SearchCriterionColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * MIN, MAX and DEFAULT_VALUE are kept as text; STEP is NULL when missing, and
     * ID_SEARCH_CRITERION must point to a parent criterion.
     */
    private enum SearchCriterionDataColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        CODE("TEXT"),
        LABEL("TEXT"),
        MIN("TEXT"),
        MAX("TEXT"),
        STEP("INTEGER"),
        DEFAULT_VALUE("TEXT"),
        DATA_TYPE("TEXT"), // SearchCriterionDataType name
        ID_SEARCH_CRITERION("INTEGER NOT NULL");

        @NonNull
        private final String typeDef;

        SearchCriterionDataColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final SearchCriterionDataColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * Each item belongs to one data row through ID_SEARCH_CRITERION_DATA.
     */
    private enum SearchCriterionDataItemColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        VALUE("TEXT"),
        LABEL("TEXT"),
        ID_SEARCH_CRITERION_DATA("INTEGER NOT NULL");

        @NonNull
        private final String typeDef;

        SearchCriterionDataItemColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final SearchCriterionDataItemColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * CATEGORY holds a listing category key as text and may be NULL.
     */
    private enum ListingTypeColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        VALUE("TEXT"),
        LABEL("TEXT"),
        CATEGORY("TEXT");

        @NonNull
        private final String typeDef;

        ListingTypeColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final ListingTypeColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * Shared by every label/value table built with generateCreateTableLabelValuePairsQuery.
     */
    private enum LabelColumn {
        ID("INTEGER PRIMARY KEY AUTOINCREMENT"),
        VALUE("TEXT"),
        LABEL("TEXT");

        @NonNull
        private final String typeDef;

        LabelColumn(@NonNull final String typeDef) {
            this.typeDef = typeDef;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final LabelColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * ID has no AUTOINCREMENT, so rows take the message's own id; dates are epoch milliseconds
     * with 0 meaning none.
     */
    private enum WebMessageColumn {
        ID("INTEGER PRIMARY KEY", true),
        CONTENT("TEXT", true),
        DO_NOT_SHOW_AGAIN("INTEGER DEFAULT 0", true),
        LAST_SYNC_DATE("INTEGER DEFAULT 0", true),
        LAST_VIEWED_DATE("INTEGER DEFAULT 0", true);

        @NonNull
        private final String typeDef;
        /**
         * Marks columns that migration step 10 includes; a constant passing false would be left
         * out of that step and created only by onCreate.
         */
        private final boolean isInitialColumn;

        WebMessageColumn(@NonNull final String typeDef, final boolean isInitialColumn) {
            this.typeDef = typeDef;
            this.isInitialColumn = isInitialColumn;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        public boolean isInitialColumn() {
            return isInitialColumn;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final WebMessageColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * Private notes
     */
    private enum PrivateNoteColumn {
        /**
         * LISTING_ID ties a note to a listing; updatePrivateNote and getPrivateNoteForListing
         * select by it, while deletePrivateNote uses ID.
         */
        ID("INTEGER PRIMARY KEY AUTOINCREMENT", true),
        LISTING_ID("TEXT", true),
        NOTE("TEXT", true);

        @NonNull
        private final String typeDef;
        /**
         * Marks columns that migration step 12 includes, as for web messages.
         */
        private final boolean isInitialColumn;

        PrivateNoteColumn(@NonNull final String typeDef, final boolean isInitialColumn) {
            this.typeDef = typeDef;
            this.isInitialColumn = isInitialColumn;
        }

        @NonNull
        public String getTypeDef() {
            return typeDef;
        }

        public boolean isInitialColumn() {
            return isInitialColumn;
        }

        @NonNull
        public static String getQueryColumns() {
            final StringBuilder builder = new StringBuilder();
            for (final PrivateNoteColumn column : values()) {
                builder.append(column.name());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
    }

    /**
     * Builds an id, value and label table for any given name, so each label/value table can share
     * LabelColumn.
     */
    @NonNull
    private String generateCreateTableLabelValuePairsQuery(@NonNull final String tableName) {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(tableName);
        builder.append("(");

        boolean first = true;
        for (final LabelColumn column : LabelColumn.values()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(column.name());
            builder.append(" ");
            builder.append(column.getTypeDef());
            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Inserts each map entry with its key as VALUE and its value as LABEL, through whatever
     * compiled insert is passed, in one transaction that rolls back on failure.
     */
    private void createLabelValuePairs(@NonNull final String query, @NonNull final HashMap<String, String> map) {
        final SQLiteStatement stmt = database.compileStatement(query);
        database.beginTransaction();

        try {
            for (final HashMap.Entry<String, String> entry : map.entrySet()) {
                stmt.clearBindings();
                stmt.bindString(1, entry.getKey());
                stmt.bindString(2, entry.getValue());
                stmt.execute();
            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Conflict choices for createInsert; INSERT_QUERY_FAVORITES uses IGNORE_DUPLICATES, and no
     * query in this class uses REPLACE_DUPLICATES.
     */
    private enum InsertMode {
        IGNORE_DUPLICATES, REPLACE_DUPLICATES
    }
}
