/*
 * Keeps the app's persisted state in one private SharedPreferences file named "appState", read and
 * written through static methods keyed by the names of the AppStateKey constants. initInstance
 * must run once, normally at startup, before any other method; it stores the application context,
 * opens the preferences file and loads the cached reference-values version. Reference-values
 * version, board id, login and password are also held in static fields that act as caches: their
 * getters reload them from preferences whenever the field is null, and their save and clear
 * methods write preferences and the fields together. All other values are read straight from
 * preferences on each call. Writes use apply(), so a getter called right after a save already sees
 * the new value.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quanelor.core.CryptoUtil;
import com.quanelor.data.board.Board;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.localdatasource.realist.RealistUrlLocalDataSourceImpl;
import com.alsavia.data.PushConfig;
import com.alsavia.data.SyncConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Classe permettant de gérer l'ensemble des paramètres.
 * Initialiser la classe en premier avec la méthode initInstance.
 */
public class SettingsHelper {

    /*
     * Constantes
     */
    private final static int MINIMUM_TIME_SHOW_CREATE_LEAD_FORM_AGAIN = 1000 * 60 * 60 * 24;
    /**
     * Default version "0" marks that reference values were never saved; hasRefValuesVersion
     * compares against it, case-insensitively.
     */
    private static final String APP_STATE_DEFAULT_REF_VALUES_VERSION = "0";
    /**
     * Name of the private preferences file shared by every accessor in this class.
     */
    private static final String SHARED_PREFERENCES_APP_STATE = "appState";
    /**
     * Returned by getLimitMaxSearchMunicipalities when no limit is stored, including after a
     * negative value was passed to the save method, which removes the key.
     */
    private static final int LIMIT_MAX_SEARCH_MUNICIPALITIES_DEFAULT = 15;
    /**
     * Returned by getLimitMaxSearchDistance when no limit is stored, including after a negative
     * value was passed to the save method, which removes the key.
     */
    private static final int LIMIT_MAX_SEARCH_DISTANCE_DEFAULT = 25000;

    /*
     * Attributs
     */
    private static SharedPreferences mAppStateSettings;
    /**
     * Non-null once initInstance has run; it also guards against opening the preferences again on
     * later initInstance calls.
     */
    private static SettingsHelper mInstance = null;

    /*
     * Informations sur l'état de l'application (premier lancement après MAJ, etc.)
     */
    private static String mRefValuesVersion = null;

    /*
     * Informations de connexion
     */
    private static String mBoardId = null;
    /**
     * Cached login, filled lazily by loadLoginInfos and nulled by clearLoginInfos.
     */
    private static String mLogin = null;
    /**
     * Cached password in the same form it is stored, which after saveLoginInfos may be the
     * lowercased, XOR or MD5 transformed value rather than what the user typed.
     */
    private static String mPassword = null;
    /**
     * Holds the application context passed in by initInstance, so it lives as long as the process;
     * saveRealistUrl reads it.
     */
    private static Context mContext; // Needed in order to instance RealistUrlLocalDataSourceImpl

    /**
     * Only initInstance calls this; it sets the static fields, so building a second instance would
     * replace the shared context and preferences.
     */
    private SettingsHelper(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app; every static accessor below
        // dereferences this field, so calling any of them before initInstance throws a
        // NullPointerException.
        mAppStateSettings = context.getSharedPreferences(SHARED_PREFERENCES_APP_STATE, Context.MODE_PRIVATE);
    }

    /**
     * Rempli nos informations modifiables une fois seulement, au tout début.
     */
    public static void initInstance(Context context) {
        // A second call is ignored, so the context and preferences from the first call stay in
        // use.
        if (mInstance == null) {
            // Only the application context is kept, so an Activity passed in is not held by the
            // static field.
            mInstance = new SettingsHelper(context.getApplicationContext());
            // Loading here means the first getRefValuesVersion call after startup does not need to
            // hit preferences.
            loadGeneralAppState();
        }
    }

    /**
     * Retourne la seule instance de SettingsHelper
     *
     * @return SettingsHelper
     */
    public synchronized static SettingsHelper getInstance() {
        // Returns null until initInstance has run; all useful methods are static, so callers
        // rarely need the instance itself.
        return mInstance;
    }

    /**
     * Retourne la version des valeurs référentielles pour le board.
     *
     * @return String
     */
    public static String getRefValuesVersion() {
        // The field is null only before initInstance or if it was never loaded; reading with a
        // default of "0" fills it with a non-null value.
        if (mRefValuesVersion == null) {
            loadGeneralAppState();
        }

        return mRefValuesVersion;
    }

    /**
     * Retourne si l'application a une version de données.
     * Si ce n'est pas le cas c'est qu'on a jamais chargé les valeurs référentielles précédemment.
     *
     * @return boolean
     */
    public static boolean hasRefValuesVersion() {
        // True only when a version other than "0" was saved; for example a stored "0" or no stored
        // version at all both give false.
        return !APP_STATE_DEFAULT_REF_VALUES_VERSION.equalsIgnoreCase(getRefValuesVersion());
    }

    /**
     * Retourne si les données sont valides.
     * Si elles ne le sont pas, c'est qu'un rechargement forcé des valeurs référentielles est demandé.
     *
     * @return boolean
     */
    public static boolean hasValidRefValues() {
        // Both conditions must hold: a saved version and no pending forced reload.
        // saveRefValuesVersion with forceRefValuesReload set to true makes this false even when a
        // version exists.
        return hasRefValuesVersion() && !mAppStateSettings.getBoolean(AppStateKey.FORCE_REF_VALUES_RELOAD.name(), false);
    }

    /**
     * Recharge les informations de l'état de l'application, comme par exemple : versions des données, protocole du service web, etc.
     */
    private static void loadGeneralAppState() {
        // Reads the stored version, falling back to "0" so callers can tell the never-loaded case
        // apart.
        mRefValuesVersion = mAppStateSettings.getString(AppStateKey.REF_VALUES_VERSION.name(), APP_STATE_DEFAULT_REF_VALUES_VERSION);
    }

    /**
     * Efface la configuration courante de l'application "ApplicationConfig", contenant la liste des modules autorisés
     */
    public static void clearCurrentApplicationConfig() {
        // Only the stored application config key is removed; login, terms and the other settings
        // are left as they are.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.CURRENT_APPLICATION_CONFIG.name());
        editor.apply();
    }

    /**
     * Sauvegarde de la version des valeurs référentielles
     *
     * @param version ;
     */
    public static void saveRefValuesVersion(String version, String protocolVersion, boolean forceRefValuesReload) {
        // Version, protocol version and the reload flag go into one editor so they are applied
        // together.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.REF_VALUES_VERSION.name(), version);
        editor.putString(AppStateKey.PROTOCOL_VERSION.name(), protocolVersion);
        editor.putBoolean(AppStateKey.FORCE_REF_VALUES_RELOAD.name(), forceRefValuesReload);
        editor.apply();

        // The cache is updated right away so getRefValuesVersion returns the new version without
        // re-reading preferences.
        mRefValuesVersion = version;
    }

    /**
     * Retourne la version du protocole service web
     */
    public static String getServiceProtocolVersion() {
        // Null when no protocol version has been saved through saveRefValuesVersion.
        return mAppStateSettings.getString(AppStateKey.PROTOCOL_VERSION.name(), null);
    }

    /**
     * Retourne l'information sur l'affichage dans le splashscreen
     *
     * @return String
     */
    public static String getSplashScreenInfo() {
        // Null when saveSplashScreenInfo was never called.
        return mAppStateSettings.getString(AppStateKey.SPLASH_SCREEN_INFO.name(), null);
    }

    /**
     * Sauvegarde l'information sur l'affichage dans le splashscreen
     *
     * @param value ;
     */
    public static void saveSplashScreenInfo(String value) {
        // Overwrites any previous splash screen value.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.SPLASH_SCREEN_INFO.name(), value);
        editor.apply();
    }

    /**
     * Retourne si oui ou non la version des termes est acceptée.
     *
     * @param termsVersion ;
     *
     * @return boolean
     */
    public static boolean isTermsVersionAccepted(String termsVersion) {
        // Empty string default makes the no-terms-saved case fall into the isEmpty check below.
        final String termsSharedPref = mAppStateSettings.getString(AppStateKey.TERMS_VERSION.name(), "");
        // Accepted only when something was stored and it matches the given version ignoring case;
        // if nothing was stored the result is false even when termsVersion is also empty.
        return !TextUtils.isEmpty(termsSharedPref) && termsSharedPref.equalsIgnoreCase(termsVersion);
    }

    /**
     * Retourne le contenu des avis de confidentialités
     *
     * @return String
     */
    public static String getTermsContent() {
        // The language interactor is looked up through Koin on each call, so the current language
        // at call time decides the key.
        final Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        // Content is stored per language under TERMS_CONTENT plus an underscore and the language
        // key, so switching language returns that language's saved text, or null if none was saved
        // for it.
        return mAppStateSettings.getString(AppStateKey.TERMS_CONTENT.name() + "_" + getCurrentLanguageInteractor.getValue().execute().getKey(), null);
    }

    /**
     * Sauvegarde les informations des termes acceptés
     *
     * @param termsVersion ;
     * @param termsContent ;
     */
    public static void saveAcceptedTerms(String termsVersion, String termsContent) {
        // The version key is shared by all languages while the content key below is per language,
        // so one acceptance marks the version accepted in every language.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.TERMS_VERSION.name(), termsVersion);
        final Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        // Uses the same key building as getTermsContent; both must stay in step or saved content
        // will not be found.
        editor.putString(AppStateKey.TERMS_CONTENT.name() + "_" + getCurrentLanguageInteractor.getValue().execute().getKey(), termsContent);
        editor.apply();
    }

    /**
     * Clear les termes acceptés
     */
    public static void clearAcceptedTerms() {
        // Removes the shared version and only the current language's content; content saved under
        // other languages remains.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.TERMS_VERSION.name());
        final Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        editor.remove(AppStateKey.TERMS_CONTENT.name() + "_" + getCurrentLanguageInteractor.getValue().execute().getKey());
        editor.apply();
    }

    /**
     * Retourne les numéros MLS suivis de tour à tour
     *
     * @return String
     */
    public static String getMLSNumbers() {
        // When nothing is saved, the default is a comma-separated string of single-space entries
        // rather than null or empty, so callers splitting on commas always get a list of blank
        // slots.
        final String returnValue = mAppStateSettings.getString(AppStateKey.MLS_NUMBERS.name(), " , , , , , , , , , ");
        return returnValue;
    }

    /**
     * Stores the whole comma-joined string as given; no splitting or checking is done here.
     */
    public static void saveMLSNumbers(String values) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.MLS_NUMBERS.name(), values);
        editor.apply();
    }

    /**
     * After removal getMLSNumbers again returns the blank-entries default.
     */
    public static void clearMLSNumbers() {
        mAppStateSettings.edit().remove(AppStateKey.MLS_NUMBERS.name()).apply();
    }

    /**
     * Sauvegarde les informations de connexion.
     *
     * @param boardId ;
     * @param login   ;
     * @param pass    ;
     */
    public static void saveLoginInfos(String boardId, String login, String pass, boolean isPassNotEncrypted) {
        // Both interactors are resolved from Koin at call time; the board comes from the current
        // board interactor, not from the boardId argument.
        final Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
        final GetCurrentBoardInteractor getCurrentBoardInteractor = KoinJavaComponent.<GetCurrentBoardInteractor>inject(GetCurrentBoardInteractor.class).getValue();
        final Board board = getCurrentBoardInteractor.execute();
        // The password is transformed only when the caller says it is raw, the app config is not
        // free, a current board exists and the password is non-empty; otherwise it is stored
        // exactly as passed, including null.
        if (isPassNotEncrypted && !getCurrentApplicationConfigInteractor.getValue().execute().isFree() && board != null && !TextUtils.isEmpty(pass)) {
            final String encryptionAlgo = board.getEncryptionAlgo();
            // Lowercasing is applied before the algorithm, so the transform works on the
            // lowercased text when the board asks for it.
            pass = board.getLowerCasePassword() ? pass.toLowerCase() : pass;
            // "pt" and "MD5" are matched ignoring case; any other algorithm leaves the password as
            // is, apart from the optional lowercasing above.
            if ("pt".equalsIgnoreCase(encryptionAlgo)) {
                pass = CryptoUtil.xorEncrypt(pass);
            } else if ("MD5".equalsIgnoreCase(encryptionAlgo)) {
                pass = CryptoUtil.md5Encrypt(pass);
            }
        }

        // Board, login and password are written in one editor so they are applied together.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.CLIENT_BOARD.name(), boardId);
        editor.putString(AppStateKey.CLIENT_LOGIN.name(), login);
        editor.putString(AppStateKey.CLIENT_PASSWORD.name(), pass);
        editor.apply();

        // The caches are set to the same values that were stored, so the getters return them
        // without re-reading preferences.
        mBoardId = boardId;
        mLogin = login;
        mPassword = pass;
    }

    /**
     * Retourne les informations du préférences pour le board et le compte client.
     */
    private static void loadLoginInfos() {
        // Loads all three values at once, so calling any one of the three getters fills all three
        // caches.
        mBoardId = mAppStateSettings.getString(AppStateKey.CLIENT_BOARD.name(), null);
        mLogin = mAppStateSettings.getString(AppStateKey.CLIENT_LOGIN.name(), null);
        mPassword = mAppStateSettings.getString(AppStateKey.CLIENT_PASSWORD.name(), null);
    }

    /**
     * Efface les informations de connexion non permanentes.
     *
     * @param isDeleteBoard true pour effacer aussi le board
     */
    public static void clearLoginInfos(boolean isDeleteBoard) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        // The board key is kept unless asked, so a later login can reuse the same board.
        if (isDeleteBoard) {
            editor.remove(AppStateKey.CLIENT_BOARD.name());
        }
        editor.remove(AppStateKey.CLIENT_LOGIN.name());
        editor.remove(AppStateKey.CLIENT_PASSWORD.name());
        editor.apply();

        // The board cache is nulled only when its key was removed; otherwise it keeps the
        // still-stored value.
        if (isDeleteBoard) {
            mBoardId = null;
        }
        // Nulling the caches makes the getters re-read preferences, which now hold nothing for
        // these keys, so they return null.
        mLogin = null;
        mPassword = null;
    }

    /**
     * Retour si on possede les informations de connexion n'ont sont pas.
     */
    public static boolean hasCompleteLoginInfos() {
        // Only getBoardId may trigger loadLoginInfos; login and password are checked through the
        // fields, so their values come from the cache as it stands after that call.
        return getBoardId() != null && mLogin != null && mPassword != null;
    }

    /**
     * Retourne le code du board.
     *
     * @return String
     */
    public static String getBoardId() {
        // A null cache triggers a reload of board, login and password together.
        if (mBoardId == null) {
            loadLoginInfos();
        }

        return mBoardId;
    }

    /**
     * Retourne le login stocké.
     *
     * @return String
     */
    public static String getLogin() {
        // A null login cache reloads all three cached values from preferences.
        if (mLogin == null) {
            loadLoginInfos();
        }

        return mLogin;
    }

    /**
     * Retourne le mot de passe crypté.
     *
     * @return String
     */
    public static String getPassword() {
        // Returns the stored form of the password, which may be the transformed value written by
        // saveLoginInfos.
        if (mPassword == null) {
            loadLoginInfos();
        }

        return mPassword;
    }

    /**
     * Sauvegarde les informations de connexion du public.
     * Priorité donnée au paramètre contactId s'il n'est pas vide.
     */
    public static void savePublicClientInfos(String accessCode, String agentId, String contactId, String leadId) {

        // The access code is always overwritten, even with null.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.PUBLIC_CLIENT_ACCESS_CODE.name(), accessCode);

        // A non-empty contactId wins: it is stored and any lead id is removed, so at most one of
        // contact id and lead id is kept. For example contactId "c1" with leadId "l1" stores only
        // "c1".
        if (!TextUtils.isEmpty(contactId)) {
            editor.putString(AppStateKey.PUBLIC_CLIENT_CONTACT_ID.name(), contactId);
            editor.remove(AppStateKey.PUBLIC_CLIENT_LEAD_ID.name());
        } else {
            // Without a contactId, any old contact id is removed, and the lead id is stored if
            // present or removed if empty.
            editor.remove(AppStateKey.PUBLIC_CLIENT_CONTACT_ID.name());
            if (!TextUtils.isEmpty(leadId)) {
                editor.putString(AppStateKey.PUBLIC_CLIENT_LEAD_ID.name(), leadId);
            } else {
                editor.remove(AppStateKey.PUBLIC_CLIENT_LEAD_ID.name());
            }
        }
        // The agent id is stored in every case; hasCompletePublicLoginInfos and
        // hasCompleteDemiBrandingLoginInfos both depend on it.
        editor.putString(AppStateKey.PUBLIC_CLIENT_AGENT_ID.name(), agentId);
        editor.apply();
    }

    /**
     * Efface les informations de connexion non permanentes du public.
     *
     * @param removeNoAccessCodeSoft Permet de supprimer la variable NO_ACCESS_CODE
     * @param removeLeadInfos        Si enlever lead Id et les informations du démibranding
     */
    public static void clearPublicClientInfos(boolean removeNoAccessCodeSoft, boolean removeLeadInfos) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();

        // Access code, contact id and agent id are always removed.
        editor.remove(AppStateKey.PUBLIC_CLIENT_ACCESS_CODE.name());
        editor.remove(AppStateKey.PUBLIC_CLIENT_CONTACT_ID.name());
        editor.remove(AppStateKey.PUBLIC_CLIENT_AGENT_ID.name());

        // The lead id and the demi-branding keys are removed together only on request, so a lead
        // captured earlier can survive a plain logout.
        if (removeLeadInfos) {
            editor.remove(AppStateKey.PUBLIC_CLIENT_LEAD_ID.name());
            editor.remove(AppStateKey.DEMI_BRANDING_FORM_LAST_SKIP.name());
            editor.remove(AppStateKey.DEMI_BRANDING_LAST_SYNC_DATE.name());
            editor.remove(AppStateKey.DEMI_BRANDING_TO_FULL_BRANDING_DIALOG.name());
            editor.remove(AppStateKey.DEMI_BRANDING_CREATE_LEAD_FORM_DISABLED.name());
        }

        // The no-access-code flag is removed only on request; otherwise isPublicClientNoAccessCode
        // keeps its stored value.
        if (removeNoAccessCodeSoft) {
            editor.remove(AppStateKey.PUBLIC_CLIENT_NO_ACCESS_CODE.name());
        }

        // All removals are applied together in one editor.
        editor.apply();
    }

    /**
     * Retourne le code d'accès nécessaire a la connexion au board.
     */
    public static String getPublicClientAccessCode() {
        // Null when no access code is stored.
        return mAppStateSettings.getString(AppStateKey.PUBLIC_CLIENT_ACCESS_CODE.name(), null);
    }

    /**
     * Retourne le contact id.
     */
    public static String getPublicClientContactId() {
        // Null when no contact id is stored; savePublicClientInfos removes it whenever the given
        // contactId is empty.
        return mAppStateSettings.getString(AppStateKey.PUBLIC_CLIENT_CONTACT_ID.name(), null);
    }

    /**
     * Retourne l'id de l'agent qui est associé à une instance.
     */
    public static String getPublicClientAgentId() {
        // Null when no agent id is stored.
        return mAppStateSettings.getString(AppStateKey.PUBLIC_CLIENT_AGENT_ID.name(), null);
    }

    /**
     * Retourne l'id du lead.
     */
    public static String getPublicClientLeadId() {
        // Null when no lead id is stored, including whenever a contact id was saved instead.
        return mAppStateSettings.getString(AppStateKey.PUBLIC_CLIENT_LEAD_ID.name(), null);
    }

    /**
     * Clear le contact id.
     */
    public static void clearPublicClientContactId() {
        // Only the contact id is removed, so the remaining agent id turns
        // hasCompleteDemiBrandingLoginInfos true.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.PUBLIC_CLIENT_CONTACT_ID.name());
        editor.apply();
    }

    /**
     * Retourne vrai si on possède les informations d'identification public ok si on possède le contactId et l'agentId.
     */
    public static boolean hasCompletePublicLoginInfos() {
        // Both ids must be non-empty; an empty string counts as missing, like null.
        return !TextUtils.isEmpty(getPublicClientContactId()) && !TextUtils.isEmpty(getPublicClientAgentId());
    }

    /**
     * Retourne vrai si on possède les informations d'identification du démibranding : agentId présent sans contactId.
     */
    public static boolean hasCompleteDemiBrandingLoginInfos() {
        // Exactly the agent-only case, so at most one of this and hasCompletePublicLoginInfos is
        // true at any time.
        return TextUtils.isEmpty(getPublicClientContactId()) && !TextUtils.isEmpty(getPublicClientAgentId());
    }

    /**
     * Sauvegarde le fait que public client ne nécessite pas de code d'accès pour se connecter à l'application.
     */
    public static void savePublicClientNoAccessCode(boolean isNoAccessCode) {
        // Stored as a boolean that clearPublicClientInfos removes only when asked.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.PUBLIC_CLIENT_NO_ACCESS_CODE.name(), isNoAccessCode);
        editor.apply();
    }

    /**
     * Retourne si l'application ne nécessite pas de code d'accès.
     */
    public static boolean isPublicClientNoAccessCode() {
        // False when never saved or after removal.
        return mAppStateSettings.getBoolean(AppStateKey.PUBLIC_CLIENT_NO_ACCESS_CODE.name(), false);
    }

    /**
     * Sauvegarde la date du skip du formulaire de lead pour le démibranding
     */
    public static void saveDemiBrandingFormLastSkip(Date date) {
        // Stored as epoch milliseconds; a null date throws a NullPointerException here.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putLong(AppStateKey.DEMI_BRANDING_FORM_LAST_SKIP.name(), date.getTime());
        editor.apply();
    }

    /**
     * Retourne la date du skip du formulaire de lead pour le démibranding
     */
    public static Date getDemiBrandingFormLastSkip() {
        // -1 is the not-saved marker, so a stored time of exactly -1 ms would read back as null.
        Long value = mAppStateSettings.getLong(AppStateKey.DEMI_BRANDING_FORM_LAST_SKIP.name(), -1);
        // The Long is unboxed for the comparison with -1.
        if (value != -1) {
            return new Date(value);
        }
        return null;
    }

    /**
     * Efface la date du skip du formulaire de lead pour le démibranding
     */
    public static void clearDemiBrandingFormLastSkip() {
        // After removal the getter returns null, which mustShowCreateLeadForm treats as never
        // skipped.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.DEMI_BRANDING_FORM_LAST_SKIP.name());
        editor.apply();
    }

    /**
     * Sauvegarde la date de dernier synchronisation du démi branding
     */
    public static void saveDemiBrandingLastSyncDate(Date date) {
        // Stored as epoch milliseconds; the key is removed by clearPublicClientInfos when lead
        // infos are removed.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putLong(AppStateKey.DEMI_BRANDING_LAST_SYNC_DATE.name(), date.getTime());
        editor.apply();
    }

    /**
     * Sauvegarde la valeur à afficher/cacher le dialog du passage du démibranding vers le brandingcomplet
     *
     * @param showDialog La valeur à être sauvegarder
     */
    public static void saveDemiBrandingToFullBrandingShowDialog(boolean showDialog) {
        // Overwrites the previous value; clearPublicClientInfos may remove it, which makes the
        // getter return false.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.DEMI_BRANDING_TO_FULL_BRANDING_DIALOG.name(), showDialog);
        editor.apply();
    }

    /**
     * Va aller chercher la valeur pour afficher le dialog du passage du démibranding vers le branding complet
     *
     * @return true si le dialog doit être afficher
     */
    public static Boolean getDemiBrandingToFullBrandingShowDialog() {
        // False when never saved; the primitive result is boxed into a Boolean.
        return mAppStateSettings.getBoolean(AppStateKey.DEMI_BRANDING_TO_FULL_BRANDING_DIALOG.name(), false);
    }

    /**
     * Retourne la logique qui pourrait indiquer qu'il faut afficher le formulaire de création de lead
     *
     * @return si le formulaire doit apparaitre
     */
    public static boolean mustShowCreateLeadForm() {
        //Si le lead ID n'a pas encore été saisi et que le formulaire n'a pas été ignoré depuis une journée
        if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && TextUtils.isEmpty(SettingsHelper.getPublicClientLeadId())
                && !mAppStateSettings.getBoolean(AppStateKey.DEMI_BRANDING_CREATE_LEAD_FORM_DISABLED.name(), false)) {
            // Reached only for an agent-only login with no lead id and a form not disabled for
            // good; otherwise the method returns false.
            Date lastSkip = SettingsHelper.getDemiBrandingFormLastSkip();
            // A null skip date means the form was never skipped, so it shows right away via the
            // return true below.
            if (lastSkip != null) {
                // Calendar.getInstance uses the current time in the default time zone.
                Calendar cal = Calendar.getInstance();
                // Subtracts 86,400,000 ms, that is 24 hours, giving a cutoff one day ago; the
                // product fits in an int.
                int time = 0 - SettingsHelper.MINIMUM_TIME_SHOW_CREATE_LEAD_FORM_AGAIN;
                // For example at 11:00 today the cutoff becomes 11:00 yesterday.
                cal.add(Calendar.MILLISECOND, time);

                // Shows again only when the skip was strictly before the cutoff. A skip yesterday
                // at 10:00 checked today at 11:00 gives true; checked today at 09:00 the cutoff is
                // 09:00 yesterday, so it gives false.
                return lastSkip.before(cal.getTime());
            }

            // Never skipped, so the form is shown.
            return true;
        }
        // Any failed precondition hides the form, whatever the skip date.
        return false;
    }

    /**
     * Permet de bloquer la ré-apparition du formulaire de lead pour toujours
     *
     * @param isDisabled si le lead doit être bloqué
     */
    public static void setDemiBrandingCreateLeadFormDisabled(boolean isDisabled) {
        // True blocks the form in mustShowCreateLeadForm regardless of the skip date; false lets
        // the daily rule apply again.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.DEMI_BRANDING_CREATE_LEAD_FORM_DISABLED.name(), isDisabled);
        editor.apply();
    }

    /**
     * Retourne les villes HotSheet.
     *
     * @return List<String>
     */
    public static List<String> getHotSheetCities() {
        // A fresh list is built on each call, so changes to it are not written back.
        List<String> cities = new ArrayList<>();
        String values = mAppStateSettings.getString(AppStateKey.HOT_SHEET_CITIES.name(), "");
        // An empty or missing value gives an empty list rather than one empty entry.
        if (!TextUtils.isEmpty(values)) {
            // Splits on commas with no trimming, and String.split drops trailing empty entries;
            // for example "A,B," gives ["A", "B"].
            Collections.addAll(cities, values.split(","));
        }
        return cities;
    }

    /**
     * Clear les villes HotSheet.
     */
    public static void clearHotSheetCities() {
        // After removal getHotSheetCities returns an empty list.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.HOT_SHEET_CITIES.name());
        editor.apply();
    }

    /**
     * Sauvegarde le version de l'application installée.
     */
    public static void saveCurrentVersion(int version) {
        // Stored as an int, compared by callers through getCurrentSavedVersion.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.CURRENT_VERSION_CODE.name(), version);
        editor.apply();
    }

    /**
     * Retourne le version installée sauvegardée en préférence
     *
     * @return La version de l'application installée (0 si aucune version sauvegardée)
     */
    public static int getCurrentSavedVersion() {
        // 0 means no version was saved yet.
        return mAppStateSettings.getInt(AppStateKey.CURRENT_VERSION_CODE.name(), 0);
    }

    /**
     * Sauvegarde la valeur du forceShowingViewTour dans les préférences de l'application.
     *
     * @param value La valeur du forceShowingViewTour
     */
    public static void saveForceShowingViewTour(boolean value) {
        // Overwrites the stored flag; the getter defaults to true when nothing is saved.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.FORCE_SHOWING_VIEWTOUR.name(), value);
        editor.apply();
    }

    /**
     * Retourne la valeur du forceShowingViewTour
     *
     * @return Un boolean indiquant la manière d'afficher le viewTour
     */
    public static boolean getForceShowingViewTour() {
        // Defaults to true, so the tour is forced until false has been saved.
        return mAppStateSettings.getBoolean(AppStateKey.FORCE_SHOWING_VIEWTOUR.name(), true);
    }

    /**
     * Sauvegarde la date de syncrhonisation de messages web
     */
    public static void saveWebMessageLastSyncDate(Date date) {
        // Stored as epoch milliseconds; a null date throws a NullPointerException.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putLong(AppStateKey.WEB_MESSAGES_LAST_SYNC_DATE.name(), date.getTime());
        editor.apply();
    }

    /**
     * Retourne la dernière synchronisation des messages web
     */
    public static Date getWebMessageLastSyncDate() {
        // Same -1 marker as the demi-branding skip date: -1 means never synced and gives null.
        Long value = mAppStateSettings.getLong(AppStateKey.WEB_MESSAGES_LAST_SYNC_DATE.name(), -1);
        if (value != -1) {
            return new Date(value);
        }
        return null;
    }

    /**
     * Efface la dernière synchronisation des messages web
     */
    public static void clearWebMessageLastSyncDate() {
        // After removal the getter returns null.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.WEB_MESSAGES_LAST_SYNC_DATE.name());
        editor.apply();
    }

    /**
     * Sauvegarde le token "device" unique de l'appareil
     */
    public static void savePushNotifToken(String token) {
        // Written alone here or by savePushConfig when it is asked to save the token.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putString(AppStateKey.PUSH_CONFIG_DEVICE_TOKEN.name(), token);
        editor.apply();
    }

    /**
     * Retourne le token "device" sur le gateway pour les notifications push
     */
    public static String getPushNotifToken() {
        // Returns an empty string, not null, when no token is stored.
        return mAppStateSettings.getString(AppStateKey.PUSH_CONFIG_DEVICE_TOKEN.name(), "");
    }

    /**
     * Sauvegarde la notification de nouveaux messages
     */
    public static void savePushConfigNewMessage(PushConfig.NotificationLevel notificationLevel) {
        // Only the level's int key is stored; getPushConfigNewMessage maps it back through
        // fromKey.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_MESSAGES.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouveaux messages
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewMessage() {
        // When nothing is stored, -1 is passed to fromKey, so the result for that case depends on
        // how fromKey handles it.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_MESSAGES.name(), -1));
    }

    /**
     * Sauvegarde la notification de nouveaux leads
     */
    public static void savePushConfigNewLead(PushConfig.NotificationLevel notificationLevel) {
        // Stores the level's int key for new leads.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_LEADS.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouveaux leads
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewLead() {
        // Missing values pass -1 to fromKey, as for the other levels.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_LEADS.name(), -1));
    }

    /**
     * Sauvegarde la notification de nouvelles fiches favorites
     */
    public static void savePushConfigNewFavorites(PushConfig.NotificationLevel notificationLevel) {
        // Stores the level's int key for favourites.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_FAVORITES.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouvelles fiches favorites
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewFavorites() {
        // Missing values pass -1 to fromKey.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_FAVORITES.name(), -1));
    }

    /**
     * Sauvegarde la notification de nouvelles fiches propositions
     */
    public static void savePushConfigNewPossibilities(PushConfig.NotificationLevel notificationLevel) {
        // Stores the level's int key for proposals.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_POSSIBILITIES.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouvelles fiches propositions
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewPossibilities() {
        // Missing values pass -1 to fromKey.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_POSSIBILITIES.name(), -1));
    }

    /**
     * Sauvegarde la notification de nouvelles fiches rejetées
     */
    public static void savePushConfigNewRejected(PushConfig.NotificationLevel notificationLevel) {
        // Stores the level's int key for rejected listings.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_REJECTED.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouvelles fiches rejetées
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewRejected() {
        // Missing values pass -1 to fromKey.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_REJECTED.name(), -1));
    }

    /**
     * Sauvegarde la notification de nouvelles fiches suggérées
     */
    public static void savePushConfigNewSuggested(PushConfig.NotificationLevel notificationLevel) {
        // Stores the level's int key for suggested listings.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putInt(AppStateKey.PUSH_CONFIG_SUGGESTED.name(), notificationLevel.getKey());
        editor.apply();
    }

    /**
     * Retourne la notification de nouvelles fiches suggérées
     *
     * @return notificationLevel
     */
    public static PushConfig.NotificationLevel getPushConfigNewSuggested() {
        // Missing values pass -1 to fromKey.
        return PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_SUGGESTED.name(), -1));
    }

    /**
     * Sauvegarde les informations de configuration des notifications push
     */
    public static void savePushConfig(PushConfig pushConfig, boolean savePushNotifToken) {
        // Each level goes through its own save method, so six separate apply calls are made rather
        // than one batch; a null level throws on getKey.
        savePushConfigNewMessage(pushConfig.getMessagesNotificationLevel());
        savePushConfigNewLead(pushConfig.getLeadsNotificationLevel());
        savePushConfigNewSuggested(pushConfig.getSuggestedNotificationLevel());
        savePushConfigNewFavorites(pushConfig.getFavoritesNotificationLevel());
        savePushConfigNewPossibilities(pushConfig.getPossibilitiesNotificationLevel());
        savePushConfigNewRejected(pushConfig.getRejectedNotificationLevel());

        // The token is written only when asked, so a config without a token can update levels
        // without erasing the stored token.
        if (savePushNotifToken) {
            savePushNotifToken(pushConfig.getDeviceToken());
        }
    }

    /**
     * Retourne les informations de configuration des notifications push
     *
     * @return pushConfig
     */
    public static PushConfig getPushConfig() {
        // Built fresh from preferences each call with the same keys and defaults as the single
        // getters: empty token and -1 passed to fromKey.
        PushConfig pushConfig = new PushConfig();
        pushConfig.setDeviceToken(mAppStateSettings.getString(AppStateKey.PUSH_CONFIG_DEVICE_TOKEN.name(), ""));
        pushConfig.setMessagesNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_MESSAGES.name(), -1)));
        pushConfig.setLeadsNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_LEADS.name(), -1)));
        pushConfig.setFavoritesNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_FAVORITES.name(), -1)));
        pushConfig.setPossibilitiesNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_POSSIBILITIES.name(), -1)));
        pushConfig.setRejectedNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_REJECTED.name(), -1)));
        pushConfig.setSuggestedNotificationLevel(PushConfig.NotificationLevel.fromKey(mAppStateSettings.getInt(AppStateKey.PUSH_CONFIG_SUGGESTED.name(), -1)));
        return pushConfig;
    }

    /**
     * Clear les paramètres de notifications push de l'appareil
     */
    public static void clearPushConfig() {
        // Removes the token and all six levels in one editor, so the getters fall back to their
        // defaults.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.remove(AppStateKey.PUSH_CONFIG_DEVICE_TOKEN.name());
        editor.remove(AppStateKey.PUSH_CONFIG_MESSAGES.name());
        editor.remove(AppStateKey.PUSH_CONFIG_LEADS.name());
        editor.remove(AppStateKey.PUSH_CONFIG_FAVORITES.name());
        editor.remove(AppStateKey.PUSH_CONFIG_POSSIBILITIES.name());
        editor.remove(AppStateKey.PUSH_CONFIG_REJECTED.name());
        editor.remove(AppStateKey.PUSH_CONFIG_SUGGESTED.name());
        editor.apply();
    }

    /**
     * Retourne si les favoris locaux ont été envoyés sur le serveur une première fois
     *
     * @return isSent
     */
    public static boolean getIsLocalFavoritesSent() {
        // False until saveIsLocalFavoritesSent(true) is called.
        return mAppStateSettings.getBoolean(AppStateKey.IS_LOCAL_FAVORITES_SENT.name(), false);
    }

    /**
     * Permet de spécifier si les favoris locaux ont été envoyés sur le serveur une première fois
     *
     * @param isSent: La valeur à être sauvegardée
     */
    public static void saveIsLocalFavoritesSent(boolean isSent) {
        // Overwrites the stored flag.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.IS_LOCAL_FAVORITES_SENT.name(), isSent);
        editor.apply();
    }

    /**
     * Retourne l'id d'application pour Facebook s'il a été spécifié
     *
     * @return appFacebookId
     */
    public static String getFacebookAppId() {
        // Null when no id is stored, including after an empty id was saved.
        return mAppStateSettings.getString(AppStateKey.FACEBOOK_APP_ID.name(), null);
    }

    /**
     * Permet de sauvegarder l'id d'application pour Facebook
     *
     * @param appFacebookId L'appId de Facebook
     */
    public static void saveFacebookAppId(String appFacebookId) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        // Null or empty removes the key instead of storing an empty value, so the getter never
        // returns an empty string.
        if (!TextUtils.isEmpty(appFacebookId)) {
            editor.putString(AppStateKey.FACEBOOK_APP_ID.name(), appFacebookId);
        } else {
            editor.remove(AppStateKey.FACEBOOK_APP_ID.name());
        }
        editor.apply();
    }

    /**
     * Permet de retourner si les notes privées sont sauvegarder sur le serveur par défault
     *
     * @return si les notes privées sont sauvegarder sur le serveur par défault
     */
    public static boolean isPrivateNoteOnServer() {
        // Defaults to true when nothing is saved.
        return mAppStateSettings.getBoolean(AppStateKey.IS_PRIVATE_NOTES_ON_SERVER.name(), true);
    }

    /**
     * Permet de sauvegarder si les notes privées sont sauvegarder sur le serveur par défault
     *
     * @param isPrivate si les notes privées sont sauvegarder sur le serveur par défault
     */
    public static void saveIsPrivateNoteOnServer(boolean isPrivate) {
        // Overwrites the stored flag.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.IS_PRIVATE_NOTES_ON_SERVER.name(), isPrivate);
        editor.apply();
    }

    /**
     * Permet d'effacer l'id d'application pour Facebook
     */
    public static void clearFacebookAppId() {
        // Relies on saveFacebookAppId removing the key for null input.
        saveFacebookAppId(null);
    }

    /**
     * Permet de retourner le nombre maximum de municipalités de la recherche
     *
     * @return le nombre maximum de municipalités de la recherche
     */
    public static int getLimitMaxSearchMunicipalities() {
        // Falls back to 15 when no limit is stored.
        return mAppStateSettings.getInt(AppStateKey.LIMIT_MAX_SEARCH_MUNICIPALITIES.name(), LIMIT_MAX_SEARCH_MUNICIPALITIES_DEFAULT);
    }

    /**
     * Permet de sauvegarder le nombre maximum de municipalités de la recherche
     *
     * @param limitMaxSearchMunicipalities Spécifie le nombre maximum de municipalités de la recherche
     */
    public static void saveLimitMaxSearchMunicipalities(int limitMaxSearchMunicipalities) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        // Zero is kept as a valid limit; a negative value removes the key so the getter returns 15
        // again.
        if (limitMaxSearchMunicipalities >= 0) {
            editor.putInt(AppStateKey.LIMIT_MAX_SEARCH_MUNICIPALITIES.name(), limitMaxSearchMunicipalities);
        } else {
            editor.remove(AppStateKey.LIMIT_MAX_SEARCH_MUNICIPALITIES.name());
        }
        editor.apply();
    }

    /**
     * Permet de retourner la distance maximum de la recherche
     *
     * @return la distance maximum de la recherche
     */
    public static int getLimitMaxSearchDistance() {
        // Falls back to 25000 when no limit is stored.
        return mAppStateSettings.getInt(AppStateKey.LIMIT_MAX_SEARCH_DISTANCE.name(), LIMIT_MAX_SEARCH_DISTANCE_DEFAULT);
    }

    /**
     * Permet de sauvegarder la distance maximum de la recherche
     *
     * @param limitMaxSearchDistance Spécifie la distance maximum de la recherche
     */
    public static void saveLimitMaxSearchDistance(int limitMaxSearchDistance) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        // Zero is kept; a negative value removes the key, restoring the 25000 default.
        if (limitMaxSearchDistance >= 0) {
            editor.putInt(AppStateKey.LIMIT_MAX_SEARCH_DISTANCE.name(), limitMaxSearchDistance);
        } else {
            editor.remove(AppStateKey.LIMIT_MAX_SEARCH_DISTANCE.name());
        }
        editor.apply();
    }

    /**
     * Retourne si l'utilisateur ne veux plus être questionné par rapport aux permissions location pour la géolocalisation de la map de sa recherche.
     */
    public static boolean isMapSearchPermissionLocationDoNotAskAgain() {
        // False when never saved, so the permission question is asked by default.
        return mAppStateSettings.getBoolean(AppStateKey.MAP_LOCATION_DO_NOT_ASK_AGAIN.name(), false);
    }

    /**
     * Permet de spécifier si l'utilisateur veux être questionné par rapport aux permissions location pour la géolocalisation de la map de sa recherche.
     *
     * @param doNotAskAgain: Si l'utilisateur ne veut plus être questionné
     */
    public static void saveIsMapSearchPermissionLocationDoNotAskAgain(boolean doNotAskAgain) {
        // Overwrites the stored choice.
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        editor.putBoolean(AppStateKey.MAP_LOCATION_DO_NOT_ASK_AGAIN.name(), doNotAskAgain);
        editor.apply();
    }

    /**
     * Every flag defaults to false, so nothing is synced until a config is saved; arguments follow
     * the order contacts, favourites, saved searches, carts.
     */
    public static SyncConfig getSyncConfig() {
        return new SyncConfig(
                mAppStateSettings.getBoolean(AppStateKey.IS_SYNC_CONTACTS_ENABLED.name(), false),
                mAppStateSettings.getBoolean(AppStateKey.IS_SYNC_FAVORITES_ENABLED.name(), false),
                mAppStateSettings.getBoolean(AppStateKey.IS_SYNC_SAVED_SEARCHES_ENABLED.name(), false),
                mAppStateSettings.getBoolean(AppStateKey.IS_SYNC_CARTS_ENABLED.name(), false)
        );
    }

    /**
     * The four flags are written or removed together in one editor.
     */
    public static void saveSyncConfig(SyncConfig config) {
        SharedPreferences.Editor editor = mAppStateSettings.edit();
        // A null config removes all four keys, which makes getSyncConfig return all false.
        if (config != null) {
            editor.putBoolean(AppStateKey.IS_SYNC_CONTACTS_ENABLED.name(), config.getSyncContacts());
            editor.putBoolean(AppStateKey.IS_SYNC_FAVORITES_ENABLED.name(), config.getSyncFavorites());
            editor.putBoolean(AppStateKey.IS_SYNC_SAVED_SEARCHES_ENABLED.name(), config.getSyncSavedSearches());
            editor.putBoolean(AppStateKey.IS_SYNC_CARTS_ENABLED.name(), config.getSyncCarts());
        } else {
            editor.remove(AppStateKey.IS_SYNC_CONTACTS_ENABLED.name());
            editor.remove(AppStateKey.IS_SYNC_FAVORITES_ENABLED.name());
            editor.remove(AppStateKey.IS_SYNC_SAVED_SEARCHES_ENABLED.name());
            editor.remove(AppStateKey.IS_SYNC_CARTS_ENABLED.name());
        }
        editor.apply();
    }

    /**
     * Stores the URL through the data source rather than in this class's preferences file.
     */
    public static void saveRealistUrl(String realistUrl) {
        // Uses the context captured by initInstance; a new data source is created on every call.
        RealistUrlLocalDataSourceImpl data = new RealistUrlLocalDataSourceImpl(mContext);
        data.udpate(realistUrl);
    }

    /*
     * Classes internes
     */

    /**
     * Enumération contenant les clés de préférences de l'application.
     */
    private enum AppStateKey {
        /**
         * Constant names are the actual preference keys through name(), so renaming or removing a
         * constant changes the key and makes previously stored values unreachable.
         */
        REF_VALUES_VERSION,
        PROTOCOL_VERSION,
        FORCE_REF_VALUES_RELOAD,
        IS_PROD,
        CLIENT_LANGUAGE,
        CLIENT_BOARD,
        CLIENT_LOGIN,
        CLIENT_PASSWORD,
        PUBLIC_CLIENT_ACCESS_CODE,
        PUBLIC_CLIENT_CONTACT_ID,
        PUBLIC_CLIENT_AGENT_ID,
        PUBLIC_CLIENT_LEAD_ID,
        PUBLIC_CLIENT_NO_ACCESS_CODE,
        DEMI_BRANDING_FORM_LAST_SKIP,
        DEMI_BRANDING_CREATE_LEAD_FORM_DISABLED,
        DEMI_BRANDING_LAST_SYNC_DATE,
        DEMI_BRANDING_TO_FULL_BRANDING_DIALOG,
        SPLASH_SCREEN_INFO,
        TERMS_VERSION,
        TERMS_CONTENT,
        MLS_NUMBERS,
        LAST_SORT_FILTER,
        HOT_SHEET_CITIES,
        CURRENT_VERSION_CODE,
        FORCE_SHOWING_VIEWTOUR,
        WEB_MESSAGES_LAST_SYNC_DATE,
        PUSH_CONFIG_MESSAGES,
        PUSH_CONFIG_LEADS,
        PUSH_CONFIG_DEVICE_TOKEN,
        PUSH_CONFIG_FAVORITES,
        PUSH_CONFIG_POSSIBILITIES,
        PUSH_CONFIG_REJECTED,
        PUSH_CONFIG_SUGGESTED,
        IS_LOCAL_FAVORITES_SENT,
        FACEBOOK_APP_ID,
        LIMIT_MAX_SEARCH_MUNICIPALITIES,
        LIMIT_MAX_SEARCH_DISTANCE,
        IS_PRIVATE_NOTES_ON_SERVER,
        MAP_LOCATION_DO_NOT_ASK_AGAIN,
        IS_SYNC_CONTACTS_ENABLED,
        IS_SYNC_FAVORITES_ENABLED,
        IS_SYNC_SAVED_SEARCHES_ENABLED,
        IS_SYNC_CARTS_ENABLED,
        CURRENT_APPLICATION_CONFIG
    }
}
