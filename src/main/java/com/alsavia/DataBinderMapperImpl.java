/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass,
 * and answers the reverse lookups the data binding library asks of a mapper. getDataBinder first
 * converts the resource id to a dense internal id from 1 to 136 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then requires the root view to carry a tag and hands off to one of three
 * internalGetViewDataBinding methods, chosen by which band of 50 the id falls in. Each of those
 * switches on the internal id and compares the tag with the exact string expected for that layout,
 * then either constructs the binding or throws. getLayoutId maps a tag string back to its resource
 * id through InnerLayoutIdLookup, convertBrIdToString maps a small integer to a property name
 * through InnerBrLookup, and collectDependencies supplies mappers for other modules. Every table
 * is static, filled once in a static initializer, and nothing in this class writes to it
 * afterwards.
 */
package com.alsavia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.databinding.AgentInfoFragBindingImpl;
import com.alsavia.databinding.AgentInfoListingsItemBindingImpl;
import com.alsavia.databinding.BottomNavNotificationBadgeBindingImpl;
import com.alsavia.databinding.BottomSheetBindingImpl;
import com.alsavia.databinding.CalculatorFragBindingImpl;
import com.alsavia.databinding.CommonAppToastBindingImpl;
import com.alsavia.databinding.CommonFavoriteStatusesPopupBindingImpl;
import com.alsavia.databinding.CommonPhotoLayoutBindingImpl;
import com.alsavia.databinding.ContactCartContentFragmentBindingImpl;
import com.alsavia.databinding.ContactCartListFragBindingImpl;
import com.alsavia.databinding.ContactCartListItemBindingImpl;
import com.alsavia.databinding.ContactEditAddressItemBindingImpl;
import com.alsavia.databinding.ContactEditFragBindingImpl;
import com.alsavia.databinding.ContactEditImportantDateItemBindingImpl;
import com.alsavia.databinding.ContactEditPhoneItemBindingImpl;
import com.alsavia.databinding.ContactInfoFragBindingImpl;
import com.alsavia.databinding.ContactListFragBindingImpl;
import com.alsavia.databinding.CreateLeadMainBindingImpl;
import com.alsavia.databinding.EditPrivatesNotesFragBindingImpl;
import com.alsavia.databinding.ExternalSsoForgotPasswordFragmentBindingImpl;
import com.alsavia.databinding.ExternalSsoHomeFragmentBindingImpl;
import com.alsavia.databinding.ExternalSsoLoginFragmentBindingImpl;
import com.alsavia.databinding.FloodZoneLegendItemBindingImpl;
import com.alsavia.databinding.HomeMenuAgentFragBindingImpl;
import com.alsavia.databinding.HomeMenuClientFragBindingImpl;
import com.alsavia.databinding.HomeMenuItemBindingImpl;
import com.alsavia.databinding.HomeMenuRecyclerviewBindingImpl;
import com.alsavia.databinding.HotSheetActivityBindingImpl;
import com.alsavia.databinding.HotSheetInstructionsFragBindingImpl;
import com.alsavia.databinding.HotsheetFragmentBindingImpl;
import com.alsavia.databinding.HotsheetInfoItemBindingImpl;
import com.alsavia.databinding.LeadInfoFragBindingImpl;
import com.alsavia.databinding.LeadMergeReportContactsListBindingImpl;
import com.alsavia.databinding.LeadMergeReportLeadsListBindingImpl;
import com.alsavia.databinding.LinkedListingMainBindingImpl;
import com.alsavia.databinding.ListingEditCurrencyFragBindingImpl;
import com.alsavia.databinding.ListingEditFragBindingImpl;
import com.alsavia.databinding.ListingEditOpenHouseEditFragBindingImpl;
import com.alsavia.databinding.ListingEditOpenHouseListFragBindingImpl;
import com.alsavia.databinding.ListingEditOpenHouseListItemBindingImpl;
import com.alsavia.databinding.ListingEditTextFragBindingImpl;
import com.alsavia.databinding.ListingInfoAgentListFragBindingImpl;
import com.alsavia.databinding.ListingInfoBarItemBindingImpl;
import com.alsavia.databinding.ListingInfoBottomNavigationFragBindingImpl;
import com.alsavia.databinding.ListingInfoFragBindingImpl;
import com.alsavia.databinding.ListingInfoFragBindingLargeImpl;
import com.alsavia.databinding.ListingInfoMatrixEditFragmentBindingImpl;
import com.alsavia.databinding.ListingInfoModuleAgentsListItemBindingImpl;
import com.alsavia.databinding.ListingInfoModuleCalculatorFragBindingImpl;
import com.alsavia.databinding.ListingInfoModuleContainerFragBindingImpl;
import com.alsavia.databinding.ListingInfoModuleHistoryFragBindingImpl;
import com.alsavia.databinding.ListingInfoModuleListBindingImpl;
import com.alsavia.databinding.ListingInfoModuleMapFragBindingImpl;
import com.alsavia.databinding.ListingInfoModuleOpenHouseListRowBindingImpl;
import com.alsavia.databinding.ListingInfoModuleSourcesFragBindingImpl;
import com.alsavia.databinding.ListingInfoOptionBarBindingImpl;
import com.alsavia.databinding.ListingInfoPhotosFragBindingImpl;
import com.alsavia.databinding.ListingInfoPriceChangeBindingImpl;
import com.alsavia.databinding.ListingInfoShareFragBindingImpl;
import com.alsavia.databinding.ListingInfoSmallGenericLayoutBindingImpl;
import com.alsavia.databinding.ListingInfoSummaryFragBindingImpl;
import com.alsavia.databinding.ListingInfoThumbnailsFragBindingImpl;
import com.alsavia.databinding.ListingInfoToolbarBindingImpl;
import com.alsavia.databinding.LoginAppMinVersionErrorBindingImpl;
import com.alsavia.databinding.LoginMainBindingImpl;
import com.alsavia.databinding.LoginNetworkProblemBindingImpl;
import com.alsavia.databinding.LoginSelectApplicationTypeBindingImpl;
import com.alsavia.databinding.LoginSelectBoardBindingImpl;
import com.alsavia.databinding.LoginWelcomeScreenBindingImpl;
import com.alsavia.databinding.LoginWithCodeBindingImpl;
import com.alsavia.databinding.MainActivityBindingImpl;
import com.alsavia.databinding.MainMenuFragBindingImpl;
import com.alsavia.databinding.MlsSearchMainBindingImpl;
import com.alsavia.databinding.MoreMenuAgentFragBindingImpl;
import com.alsavia.databinding.MoreMenuClientFragBindingImpl;
import com.alsavia.databinding.MoreMenuContainerFragmentBindingImpl;
import com.alsavia.databinding.MoreMenuItemRowBindingImpl;
import com.alsavia.databinding.MoreSupportFragBindingImpl;
import com.alsavia.databinding.NotesListFragBindingImpl;
import com.alsavia.databinding.OffMarketListingDetailsFragmentBindingImpl;
import com.alsavia.databinding.OffMarketListingInfoFragmentBindingImpl;
import com.alsavia.databinding.OffMarketListingSellScoreFragmentBindingImpl;
import com.alsavia.databinding.OffMarketListingSellScoreLegendItemBindingImpl;
import com.alsavia.databinding.PersistentBottomSheetBindingImpl;
import com.alsavia.databinding.SaveSearchListBindingImpl;
import com.alsavia.databinding.SaveSearchMainBindingImpl;
import com.alsavia.databinding.SearchEmplacementSuggestionItemBindingImpl;
import com.alsavia.databinding.SearchFieldDateFragBindingImpl;
import com.alsavia.databinding.SearchFieldLookupFragBindingImpl;
import com.alsavia.databinding.SearchFieldMunicipalityFragBindingImpl;
import com.alsavia.databinding.SearchFieldNumberFragBindingImpl;
import com.alsavia.databinding.SearchFieldTextFragBindingImpl;
import com.alsavia.databinding.SearchFlutterFragmentBindingImpl;
import com.alsavia.databinding.SearchLookupAlphaListFragBindingImpl;
import com.alsavia.databinding.SearchMainBindingImpl;
import com.alsavia.databinding.SearchMainCriteriaFragBindingImpl;
import com.alsavia.databinding.SearchNumberDoubleFieldDialogVerticalBindingImpl;
import com.alsavia.databinding.SearchNumberFieldDialogBindingImpl;
import com.alsavia.databinding.SearchPlaceSuggestionItemBindingImpl;
import com.alsavia.databinding.SearchResultsFragBindingImpl;
import com.alsavia.databinding.SearchResultsListingsListFragBindingImpl;
import com.alsavia.databinding.SearchResultsMainBindingImpl;
import com.alsavia.databinding.SearchResultsMapFragBindingImpl;
import com.alsavia.databinding.SearchResultsMapMarkerBindingImpl;
import com.alsavia.databinding.SearchResultsMapMarkerSelectedBindingImpl;
import com.alsavia.databinding.SearchResultsMapMultipinMarkerBindingImpl;
import com.alsavia.databinding.SearchResultsMapOptionsPopupWindowBindingImpl;
import com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBindingImpl;
import com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBindingImpl;
import com.alsavia.databinding.SearchResultsMapSchoolInfoBindingImpl;
import com.alsavia.databinding.SearchResultsSortFilterPickerDialogBindingImpl;
import com.alsavia.databinding.SearchSuggestionActionbarReadonlyFragBindingImpl;
import com.alsavia.databinding.SearchSuggestionFragmentBindingImpl;
import com.alsavia.databinding.SendListingEmailActivityBindingImpl;
import com.alsavia.databinding.SettingsColorSchemeCroppingActivityBindingImpl;
import com.alsavia.databinding.SettingsColorSchemeEditFragBindingImpl;
import com.alsavia.databinding.SettingsColorSchemeShareFragBindingImpl;
import com.alsavia.databinding.SettingsFragBindingImpl;
import com.alsavia.databinding.SettingsPreferencesFragBindingImpl;
import com.alsavia.databinding.SettingsPreferencesSortFilterItemBindingImpl;
import com.alsavia.databinding.SettingsSocialNetworkPublicationsBottomSheetFragBindingImpl;
import com.alsavia.databinding.SettingsSocialNetworkPublicationsFragBindingImpl;
import com.alsavia.databinding.SettingsSyncConfigFragBindingImpl;
import com.alsavia.databinding.SettingsTermsMainBindingImpl;
import com.alsavia.databinding.ShowingRequestActivityBindingImpl;
import com.alsavia.databinding.ShowingRequestConfirmFragmentBindingImpl;
import com.alsavia.databinding.ShowingRequestFormFragmentBindingImpl;
import com.alsavia.databinding.ShowingRequestSelectDateItemBindingImpl;
import com.alsavia.databinding.ShowingRequestSelectTimeItemBindingImpl;
import com.alsavia.databinding.StatsFiltersFragBindingImpl;
import com.alsavia.databinding.StatsMainFragBindingImpl;
import com.alsavia.databinding.ToolbarFragmentActivityMainBindingImpl;
import com.alsavia.databinding.ViewTourCenteredImageBindingImpl;
import com.alsavia.databinding.ViewTourFragmentBindingImpl;
import com.alsavia.databinding.ViewTourFragmentItemBindingImpl;
import com.alsavia.databinding.ViewTourFullScreenImageBindingImpl;
import com.alsavia.databinding.ViewTourMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as this module's DataBinderMapper. The four public methods override the base class, while
 * the static tables and the three private builder methods exist only to serve getDataBinder,
 * getLayoutId and convertBrIdToString. Instances hold no fields of their own, so every instance
 * behaves identically and reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense integers from 1 to 136, one per layout, so getDataBinder can split them
   * into bands of 50 with (id - 1) / 50. Zero is not assigned to any layout, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads that 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_AGENTINFOFRAG = 1;

  private static final int LAYOUT_AGENTINFOLISTINGSITEM = 2;

  private static final int LAYOUT_BOTTOMNAVNOTIFICATIONBADGE = 3;

  private static final int LAYOUT_BOTTOMSHEET = 4;

  private static final int LAYOUT_CALCULATORFRAG = 5;

  private static final int LAYOUT_COMMONAPPTOAST = 6;

  private static final int LAYOUT_COMMONFAVORITESTATUSESPOPUP = 7;

  private static final int LAYOUT_COMMONPHOTOLAYOUT = 8;

  private static final int LAYOUT_CONTACTCARTCONTENTFRAGMENT = 9;

  private static final int LAYOUT_CONTACTCARTLISTFRAG = 10;

  private static final int LAYOUT_CONTACTCARTLISTITEM = 11;

  private static final int LAYOUT_CONTACTEDITADDRESSITEM = 12;

  private static final int LAYOUT_CONTACTEDITFRAG = 13;

  private static final int LAYOUT_CONTACTEDITIMPORTANTDATEITEM = 14;

  private static final int LAYOUT_CONTACTEDITPHONEITEM = 15;

  private static final int LAYOUT_CONTACTINFOFRAG = 16;

  private static final int LAYOUT_CONTACTLISTFRAG = 17;

  private static final int LAYOUT_CREATELEADMAIN = 18;

  private static final int LAYOUT_EDITPRIVATESNOTESFRAG = 19;

  private static final int LAYOUT_EXTERNALSSOFORGOTPASSWORDFRAGMENT = 20;

  private static final int LAYOUT_EXTERNALSSOHOMEFRAGMENT = 21;

  private static final int LAYOUT_EXTERNALSSOLOGINFRAGMENT = 22;

  private static final int LAYOUT_FLOODZONELEGENDITEM = 23;

  private static final int LAYOUT_HOMEMENUAGENTFRAG = 24;

  private static final int LAYOUT_HOMEMENUCLIENTFRAG = 25;

  private static final int LAYOUT_HOMEMENUITEM = 26;

  private static final int LAYOUT_HOMEMENURECYCLERVIEW = 27;

  /**
   * Id 28. The constants declared next hold 30 and 31, and the instructions layout takes 29, so
   * declaration order in this block does not follow numeric order.
   */
  private static final int LAYOUT_HOTSHEETACTIVITY = 28;

  /**
   * Numbered 30 although it is declared before the constant holding 29. What matters is that each
   * value is unique and that its case sits in the builder method for its band, here band 0, which
   * internalGetViewDataBinding0 handles.
   */
  private static final int LAYOUT_HOTSHEETFRAGMENT = 30;

  private static final int LAYOUT_HOTSHEETINFOITEM = 31;

  /**
   * Takes 29, filling the gap between 28 and 30. The ids must stay contiguous, because a skipped
   * value would simply never appear in the lookup table while the 136 capacity and the band
   * arithmetic assume one id per layout.
   */
  private static final int LAYOUT_HOTSHEETINSTRUCTIONSFRAG = 29;

  private static final int LAYOUT_LEADINFOFRAG = 32;

  private static final int LAYOUT_LEADMERGEREPORTCONTACTSLIST = 33;

  private static final int LAYOUT_LEADMERGEREPORTLEADSLIST = 34;

  private static final int LAYOUT_LINKEDLISTINGMAIN = 35;

  private static final int LAYOUT_LISTINGEDITCURRENCYFRAG = 36;

  private static final int LAYOUT_LISTINGEDITFRAG = 37;

  private static final int LAYOUT_LISTINGEDITOPENHOUSEEDITFRAG = 38;

  private static final int LAYOUT_LISTINGEDITOPENHOUSELISTFRAG = 39;

  private static final int LAYOUT_LISTINGEDITOPENHOUSELISTITEM = 40;

  private static final int LAYOUT_LISTINGEDITTEXTFRAG = 41;

  private static final int LAYOUT_LISTINGINFOAGENTLISTFRAG = 42;

  private static final int LAYOUT_LISTINGINFOBARITEM = 43;

  private static final int LAYOUT_LISTINGINFOBOTTOMNAVIGATIONFRAG = 44;

  /**
   * Id 45 is the only internal id reached by two different tags, the plain and the large-screen
   * variant of the same resource. The binding class is chosen from the tag inside
   * internalGetViewDataBinding0, not from this id.
   */
  private static final int LAYOUT_LISTINGINFOFRAG = 45;

  private static final int LAYOUT_LISTINGINFOMATRIXEDITFRAGMENT = 46;

  private static final int LAYOUT_LISTINGINFOMODULEAGENTSLISTITEM = 47;

  private static final int LAYOUT_LISTINGINFOMODULECALCULATORFRAG = 48;

  private static final int LAYOUT_LISTINGINFOMODULECONTAINERFRAG = 49;

  /**
   * Id 50 closes band 0: (50 - 1) / 50 = 0, so its case must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LISTINGINFOMODULEHISTORYFRAG = 50;

  /**
   * Id 51 opens band 1: (51 - 1) / 50 = 1, which is why its case lives in
   * internalGetViewDataBinding1 rather than in the first builder method.
   */
  private static final int LAYOUT_LISTINGINFOMODULELIST = 51;

  private static final int LAYOUT_LISTINGINFOMODULEMAPFRAG = 52;

  private static final int LAYOUT_LISTINGINFOMODULEOPENHOUSELISTROW = 53;

  private static final int LAYOUT_LISTINGINFOMODULESOURCESFRAG = 54;

  private static final int LAYOUT_LISTINGINFOOPTIONBAR = 55;

  private static final int LAYOUT_LISTINGINFOPHOTOSFRAG = 56;

  private static final int LAYOUT_LISTINGINFOPRICECHANGE = 57;

  private static final int LAYOUT_LISTINGINFOSHAREFRAG = 58;

  private static final int LAYOUT_LISTINGINFOSMALLGENERICLAYOUT = 59;

  private static final int LAYOUT_LISTINGINFOSUMMARYFRAG = 60;

  private static final int LAYOUT_LISTINGINFOTHUMBNAILSFRAG = 61;

  private static final int LAYOUT_LISTINGINFOTOOLBAR = 62;

  private static final int LAYOUT_LOGINAPPMINVERSIONERROR = 63;

  private static final int LAYOUT_LOGINMAIN = 64;

  private static final int LAYOUT_LOGINNETWORKPROBLEM = 65;

  private static final int LAYOUT_LOGINSELECTAPPLICATIONTYPE = 66;

  private static final int LAYOUT_LOGINSELECTBOARD = 67;

  private static final int LAYOUT_LOGINWELCOMESCREEN = 68;

  private static final int LAYOUT_LOGINWITHCODE = 69;

  private static final int LAYOUT_MAINACTIVITY = 70;

  private static final int LAYOUT_MAINMENUFRAG = 71;

  /**
   * Id 72, in the middle of band 1; (72 - 1) / 50 = 1.
   */
  private static final int LAYOUT_MLSSEARCHMAIN = 72;

  private static final int LAYOUT_MOREMENUAGENTFRAG = 73;

  private static final int LAYOUT_MOREMENUCLIENTFRAG = 74;

  private static final int LAYOUT_MOREMENUCONTAINERFRAGMENT = 75;

  private static final int LAYOUT_MOREMENUITEMROW = 76;

  private static final int LAYOUT_MORESUPPORTFRAG = 77;

  private static final int LAYOUT_NOTESLISTFRAG = 78;

  private static final int LAYOUT_OFFMARKETLISTINGDETAILSFRAGMENT = 79;

  private static final int LAYOUT_OFFMARKETLISTINGINFOFRAGMENT = 80;

  private static final int LAYOUT_OFFMARKETLISTINGSELLSCOREFRAGMENT = 81;

  private static final int LAYOUT_OFFMARKETLISTINGSELLSCORELEGENDITEM = 82;

  private static final int LAYOUT_PERSISTENTBOTTOMSHEET = 83;

  private static final int LAYOUT_SAVESEARCHLIST = 84;

  private static final int LAYOUT_SAVESEARCHMAIN = 85;

  private static final int LAYOUT_SEARCHEMPLACEMENTSUGGESTIONITEM = 86;

  private static final int LAYOUT_SEARCHFIELDDATEFRAG = 87;

  private static final int LAYOUT_SEARCHFIELDLOOKUPFRAG = 88;

  private static final int LAYOUT_SEARCHFIELDMUNICIPALITYFRAG = 89;

  private static final int LAYOUT_SEARCHFIELDNUMBERFRAG = 90;

  private static final int LAYOUT_SEARCHFIELDTEXTFRAG = 91;

  private static final int LAYOUT_SEARCHFLUTTERFRAGMENT = 92;

  private static final int LAYOUT_SEARCHLOOKUPALPHALISTFRAG = 93;

  private static final int LAYOUT_SEARCHMAIN = 94;

  private static final int LAYOUT_SEARCHMAINCRITERIAFRAG = 95;

  private static final int LAYOUT_SEARCHNUMBERDOUBLEFIELDDIALOGVERTICAL = 96;

  private static final int LAYOUT_SEARCHNUMBERFIELDDIALOG = 97;

  private static final int LAYOUT_SEARCHPLACESUGGESTIONITEM = 98;

  private static final int LAYOUT_SEARCHRESULTSFRAG = 99;

  /**
   * Id 100 closes band 1: (100 - 1) / 50 = 1, so it is the last case internalGetViewDataBinding1
   * must carry.
   */
  private static final int LAYOUT_SEARCHRESULTSLISTINGSLISTFRAG = 100;

  /**
   * Id 101 opens band 2: (101 - 1) / 50 = 2, so getDataBinder routes it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SEARCHRESULTSMAIN = 101;

  private static final int LAYOUT_SEARCHRESULTSMAPFRAG = 102;

  private static final int LAYOUT_SEARCHRESULTSMAPMARKER = 103;

  private static final int LAYOUT_SEARCHRESULTSMAPMARKERSELECTED = 104;

  private static final int LAYOUT_SEARCHRESULTSMAPMULTIPINMARKER = 105;

  private static final int LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOW = 106;

  private static final int LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWOTHERBUTTON = 107;

  private static final int LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWTYPEBUTTON = 108;

  private static final int LAYOUT_SEARCHRESULTSMAPSCHOOLINFO = 109;

  private static final int LAYOUT_SEARCHRESULTSSORTFILTERPICKERDIALOG = 110;

  private static final int LAYOUT_SEARCHSUGGESTIONACTIONBARREADONLYFRAG = 111;

  private static final int LAYOUT_SEARCHSUGGESTIONFRAGMENT = 112;

  private static final int LAYOUT_SENDLISTINGEMAILACTIVITY = 113;

  private static final int LAYOUT_SETTINGSCOLORSCHEMECROPPINGACTIVITY = 114;

  private static final int LAYOUT_SETTINGSCOLORSCHEMEEDITFRAG = 115;

  private static final int LAYOUT_SETTINGSCOLORSCHEMESHAREFRAG = 116;

  private static final int LAYOUT_SETTINGSFRAG = 117;

  private static final int LAYOUT_SETTINGSPREFERENCESFRAG = 118;

  private static final int LAYOUT_SETTINGSPREFERENCESSORTFILTERITEM = 119;

  private static final int LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSBOTTOMSHEETFRAG = 120;

  private static final int LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSFRAG = 121;

  private static final int LAYOUT_SETTINGSSYNCCONFIGFRAG = 122;

  private static final int LAYOUT_SETTINGSTERMSMAIN = 123;

  private static final int LAYOUT_SHOWINGREQUESTACTIVITY = 124;

  private static final int LAYOUT_SHOWINGREQUESTCONFIRMFRAGMENT = 125;

  private static final int LAYOUT_SHOWINGREQUESTFORMFRAGMENT = 126;

  private static final int LAYOUT_SHOWINGREQUESTSELECTDATEITEM = 127;

  private static final int LAYOUT_SHOWINGREQUESTSELECTTIMEITEM = 128;

  private static final int LAYOUT_STATSFILTERSFRAG = 129;

  private static final int LAYOUT_STATSMAINFRAG = 130;

  private static final int LAYOUT_TOOLBARFRAGMENTACTIVITYMAIN = 131;

  private static final int LAYOUT_VIEWTOURCENTEREDIMAGE = 132;

  private static final int LAYOUT_VIEWTOURFRAGMENT = 133;

  private static final int LAYOUT_VIEWTOURFRAGMENTITEM = 134;

  private static final int LAYOUT_VIEWTOURFULLSCREENIMAGE = 135;

  /**
   * Highest internal id, and also the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP. Band 2
   * can absorb ids up to 150. An id of 151 would compute methodIndex (151 - 1) / 50 = 3, for which
   * getDataBinder has no case, so that call would fall through to null.
   */
  private static final int LAYOUT_VIEWTOURMAIN = 136;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense internal ids
   * above. The initial capacity of 136 equals the number of puts in the static block, so the
   * backing arrays are not regrown while it runs. A resource id that was never put reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Filled once during class initialization, so any getDataBinder call sees the complete table.
    // Each resource id is keyed exactly once. A second put with the same resource id would replace
    // the earlier internal id rather than add an entry, and would leave one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.agent_info_frag, LAYOUT_AGENTINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.agent_info_listings_item, LAYOUT_AGENTINFOLISTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.bottom_nav_notification_badge, LAYOUT_BOTTOMNAVNOTIFICATIONBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.calculator_frag, LAYOUT_CALCULATORFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.common_app_toast, LAYOUT_COMMONAPPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.common_favorite_statuses_popup, LAYOUT_COMMONFAVORITESTATUSESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.common_photo_layout, LAYOUT_COMMONPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_cart_content_fragment, LAYOUT_CONTACTCARTCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_cart_list_frag, LAYOUT_CONTACTCARTLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_cart_list_item, LAYOUT_CONTACTCARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_edit_address_item, LAYOUT_CONTACTEDITADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_edit_frag, LAYOUT_CONTACTEDITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_edit_important_date_item, LAYOUT_CONTACTEDITIMPORTANTDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_edit_phone_item, LAYOUT_CONTACTEDITPHONEITEM);
    // Example of a pair: contact_info_frag is keyed to 16, and 16 is a case in
    // internalGetViewDataBinding0 because (16 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_info_frag, LAYOUT_CONTACTINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.contact_list_frag, LAYOUT_CONTACTLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.create_lead_main, LAYOUT_CREATELEADMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.edit_privates_notes_frag, LAYOUT_EDITPRIVATESNOTESFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.external_sso_forgot_password_fragment, LAYOUT_EXTERNALSSOFORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.external_sso_home_fragment, LAYOUT_EXTERNALSSOHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.external_sso_login_fragment, LAYOUT_EXTERNALSSOLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.flood_zone_legend_item, LAYOUT_FLOODZONELEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.home_menu_agent_frag, LAYOUT_HOMEMENUAGENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.home_menu_client_frag, LAYOUT_HOMEMENUCLIENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.home_menu_item, LAYOUT_HOMEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.home_menu_recyclerview, LAYOUT_HOMEMENURECYCLERVIEW);
    // The hot sheet entries are put in resource-name order and pair with internal ids 28, 29, 30
    // and 31, even though those constants are declared in a different order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.hot_sheet_activity, LAYOUT_HOTSHEETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.hot_sheet_instructions_frag, LAYOUT_HOTSHEETINSTRUCTIONSFRAG);
    // The resource is spelled hotsheet without an underscore, unlike hot_sheet_activity just
    // above. The key here, the tag in the builder case and the key in InnerLayoutIdLookup all
    // refer to this spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.hotsheet_fragment, LAYOUT_HOTSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.hotsheet_info_item, LAYOUT_HOTSHEETINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.lead_info_frag, LAYOUT_LEADINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.lead_merge_report_contacts_list, LAYOUT_LEADMERGEREPORTCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.lead_merge_report_leads_list, LAYOUT_LEADMERGEREPORTLEADSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.linked_listing_main, LAYOUT_LINKEDLISTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_currency_frag, LAYOUT_LISTINGEDITCURRENCYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_frag, LAYOUT_LISTINGEDITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_open_house_edit_frag, LAYOUT_LISTINGEDITOPENHOUSEEDITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_open_house_list_frag, LAYOUT_LISTINGEDITOPENHOUSELISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_open_house_list_item, LAYOUT_LISTINGEDITOPENHOUSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_edit_text_frag, LAYOUT_LISTINGEDITTEXTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_agent_list_frag, LAYOUT_LISTINGINFOAGENTLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_bar_item, LAYOUT_LISTINGINFOBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_bottom_navigation_frag, LAYOUT_LISTINGINFOBOTTOMNAVIGATIONFRAG);
    // There is only one put for listing_info_frag. Both of its tag variants share this resource
    // id, so a single internal id, 45, covers them both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_frag, LAYOUT_LISTINGINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_matrix_edit_fragment, LAYOUT_LISTINGINFOMATRIXEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_agents_list_item, LAYOUT_LISTINGINFOMODULEAGENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_calculator_frag, LAYOUT_LISTINGINFOMODULECALCULATORFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_container_frag, LAYOUT_LISTINGINFOMODULECONTAINERFRAG);
    // Last put of band 0: internal id 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_history_frag, LAYOUT_LISTINGINFOMODULEHISTORYFRAG);
    // First resource whose internal id, 51, falls in band 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_list, LAYOUT_LISTINGINFOMODULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_map_frag, LAYOUT_LISTINGINFOMODULEMAPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_open_house_list_row, LAYOUT_LISTINGINFOMODULEOPENHOUSELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_module_sources_frag, LAYOUT_LISTINGINFOMODULESOURCESFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_option_bar, LAYOUT_LISTINGINFOOPTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_photos_frag, LAYOUT_LISTINGINFOPHOTOSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_price_change, LAYOUT_LISTINGINFOPRICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_share_frag, LAYOUT_LISTINGINFOSHAREFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_small_generic_layout, LAYOUT_LISTINGINFOSMALLGENERICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_summary_frag, LAYOUT_LISTINGINFOSUMMARYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_thumbnails_frag, LAYOUT_LISTINGINFOTHUMBNAILSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.listing_info_toolbar, LAYOUT_LISTINGINFOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_app_min_version_error, LAYOUT_LOGINAPPMINVERSIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_main, LAYOUT_LOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_network_problem, LAYOUT_LOGINNETWORKPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_select_application_type, LAYOUT_LOGINSELECTAPPLICATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_select_board, LAYOUT_LOGINSELECTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_welcome_screen, LAYOUT_LOGINWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.login_with_code, LAYOUT_LOGINWITHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.main_menu_frag, LAYOUT_MAINMENUFRAG);
    // Keyed to 72, which getDataBinder sends to internalGetViewDataBinding1 because (72 - 1) / 50
    // = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.mls_search_main, LAYOUT_MLSSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.more_menu_agent_frag, LAYOUT_MOREMENUAGENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.more_menu_client_frag, LAYOUT_MOREMENUCLIENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.more_menu_container_fragment, LAYOUT_MOREMENUCONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.more_menu_item_row, LAYOUT_MOREMENUITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.more_support_frag, LAYOUT_MORESUPPORTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.notes_list_frag, LAYOUT_NOTESLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.off_market_listing_details_fragment, LAYOUT_OFFMARKETLISTINGDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.off_market_listing_info_fragment, LAYOUT_OFFMARKETLISTINGINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.off_market_listing_sell_score_fragment, LAYOUT_OFFMARKETLISTINGSELLSCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.off_market_listing_sell_score_legend_item, LAYOUT_OFFMARKETLISTINGSELLSCORELEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.persistent_bottom_sheet, LAYOUT_PERSISTENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.save_search_list, LAYOUT_SAVESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.save_search_main, LAYOUT_SAVESEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_emplacement_suggestion_item, LAYOUT_SEARCHEMPLACEMENTSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_field_date_frag, LAYOUT_SEARCHFIELDDATEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_field_lookup_frag, LAYOUT_SEARCHFIELDLOOKUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_field_municipality_frag, LAYOUT_SEARCHFIELDMUNICIPALITYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_field_number_frag, LAYOUT_SEARCHFIELDNUMBERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_field_text_frag, LAYOUT_SEARCHFIELDTEXTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_flutter_fragment, LAYOUT_SEARCHFLUTTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_lookup_alpha_list_frag, LAYOUT_SEARCHLOOKUPALPHALISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_main, LAYOUT_SEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_main_criteria_frag, LAYOUT_SEARCHMAINCRITERIAFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_number_double_field_dialog_vertical, LAYOUT_SEARCHNUMBERDOUBLEFIELDDIALOGVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_number_field_dialog, LAYOUT_SEARCHNUMBERFIELDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_place_suggestion_item, LAYOUT_SEARCHPLACESUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_frag, LAYOUT_SEARCHRESULTSFRAG);
    // Last put of band 1: internal id 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_listings_list_frag, LAYOUT_SEARCHRESULTSLISTINGSLISTFRAG);
    // First resource whose internal id, 101, falls in band 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_main, LAYOUT_SEARCHRESULTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_frag, LAYOUT_SEARCHRESULTSMAPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_marker, LAYOUT_SEARCHRESULTSMAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_marker_selected, LAYOUT_SEARCHRESULTSMAPMARKERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_multipin_marker, LAYOUT_SEARCHRESULTSMAPMULTIPINMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_options_popup_window, LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_options_popup_window_other_button, LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWOTHERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_options_popup_window_type_button, LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWTYPEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_map_school_info, LAYOUT_SEARCHRESULTSMAPSCHOOLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_results_sort_filter_picker_dialog, LAYOUT_SEARCHRESULTSSORTFILTERPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_suggestion_actionbar_readonly_frag, LAYOUT_SEARCHSUGGESTIONACTIONBARREADONLYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.search_suggestion_fragment, LAYOUT_SEARCHSUGGESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.send_listing_email_activity, LAYOUT_SENDLISTINGEMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_color_scheme_cropping_activity, LAYOUT_SETTINGSCOLORSCHEMECROPPINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_color_scheme_edit_frag, LAYOUT_SETTINGSCOLORSCHEMEEDITFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_color_scheme_share_frag, LAYOUT_SETTINGSCOLORSCHEMESHAREFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_frag, LAYOUT_SETTINGSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_preferences_frag, LAYOUT_SETTINGSPREFERENCESFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_preferences_sort_filter_item, LAYOUT_SETTINGSPREFERENCESSORTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_social_network_publications_bottom_sheet_frag, LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSBOTTOMSHEETFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_social_network_publications_frag, LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_sync_config_frag, LAYOUT_SETTINGSSYNCCONFIGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.settings_terms_main, LAYOUT_SETTINGSTERMSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.showing_request_activity, LAYOUT_SHOWINGREQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.showing_request_confirm_fragment, LAYOUT_SHOWINGREQUESTCONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.showing_request_form_fragment, LAYOUT_SHOWINGREQUESTFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.showing_request_select_date_item, LAYOUT_SHOWINGREQUESTSELECTDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.showing_request_select_time_item, LAYOUT_SHOWINGREQUESTSELECTTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.stats_filters_frag, LAYOUT_STATSFILTERSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.stats_main_frag, LAYOUT_STATSMAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.toolbar_fragment_activity_main, LAYOUT_TOOLBARFRAGMENTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.view_tour_centered_image, LAYOUT_VIEWTOURCENTEREDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.view_tour_fragment, LAYOUT_VIEWTOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.view_tour_fragment_item, LAYOUT_VIEWTOURFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.view_tour_full_screen_image, LAYOUT_VIEWTOURFULLSCREENIMAGE);
    // Last of the 136 puts. Adding a layout takes a new constant, a put here, a case in the
    // builder method for its band, a tag key in InnerLayoutIdLookup and, to keep the sizing exact,
    // a larger initial capacity for both tables.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alsavia.R.layout.view_tour_main, LAYOUT_VIEWTOURMAIN);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case accepts exactly one tag string, or two for
   * listing_info_frag, and throws IllegalArgumentException for anything else. A view inflated from
   * a different layout than the one requested therefore fails loudly instead of receiving the
   * wrong binding class. The tag arrives as an Object, and String.equals returns false for any
   * non-String, so a tag of another type also throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases match by value, so their textual order does not affect dispatch. They are listed in
    // numeric order, with 29, 30 and 31 in sequence, which makes the band boundary at 50 easy to
    // check.
    switch(internalId) {
      case  LAYOUT_AGENTINFOFRAG: {
        // Example: getDataBinder given R.layout.agent_info_frag reads internal id 1, computes (1 -
        // 1) / 50 = 0 and lands here. It succeeds only if the root view's tag equals this string
        // exactly.
        if ("layout/agent_info_frag_0".equals(tag)) {
          return new AgentInfoFragBindingImpl(component, view);
        }
        // Reached for any tag that is not the expected string, including tags of other layouts and
        // non-String tags. The received value is concatenated into the message so the mismatch is
        // visible. A null tag never reaches this point, because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for agent_info_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENTINFOLISTINGSITEM: {
        if ("layout/agent_info_listings_item_0".equals(tag)) {
          return new AgentInfoListingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agent_info_listings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNAVNOTIFICATIONBADGE: {
        if ("layout/bottom_nav_notification_badge_0".equals(tag)) {
          return new BottomNavNotificationBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_nav_notification_badge is invalid. Received: " + tag);
      }
      // Example: R.layout.bottom_sheet reads back as 4 from INTERNAL_LAYOUT_ID_LOOKUP, and (4 - 1)
      // / 50 = 0. This case then requires the tag 'layout/bottom_sheet_0' before it builds the
      // binding.
      case  LAYOUT_BOTTOMSHEET: {
        if ("layout/bottom_sheet_0".equals(tag)) {
          return new BottomSheetBindingImpl(component, view);
        }
        // The message names the resource without its directory and appends the received tag, so
        // one log line shows both what was expected and what the view carried.
        throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CALCULATORFRAG: {
        if ("layout/calculator_frag_0".equals(tag)) {
          return new CalculatorFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calculator_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONAPPTOAST: {
        if ("layout/common_app_toast_0".equals(tag)) {
          return new CommonAppToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_app_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONFAVORITESTATUSESPOPUP: {
        if ("layout/common_favorite_statuses_popup_0".equals(tag)) {
          return new CommonFavoriteStatusesPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_favorite_statuses_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPHOTOLAYOUT: {
        if ("layout/common_photo_layout_0".equals(tag)) {
          return new CommonPhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_photo_layout is invalid. Received: " + tag);
      }
      // Each case body is a block that ends in return or throw, so no case can fall through into
      // the next one. A new case needs the same shape, or a mismatched tag would run on into a
      // neighbouring layout's check.
      case  LAYOUT_CONTACTCARTCONTENTFRAGMENT: {
        if ("layout/contact_cart_content_fragment_0".equals(tag)) {
          return new ContactCartContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_cart_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTCARTLISTFRAG: {
        if ("layout/contact_cart_list_frag_0".equals(tag)) {
          return new ContactCartListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_cart_list_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTCARTLISTITEM: {
        if ("layout/contact_cart_list_item_0".equals(tag)) {
          return new ContactCartListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_cart_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTEDITADDRESSITEM: {
        if ("layout/contact_edit_address_item_0".equals(tag)) {
          return new ContactEditAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_address_item is invalid. Received: " + tag);
      }
      // component and view reach the constructor exactly as getDataBinder received them. This
      // method does not check component, so the binding gets whatever the caller passed.
      case  LAYOUT_CONTACTEDITFRAG: {
        if ("layout/contact_edit_frag_0".equals(tag)) {
          return new ContactEditFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTEDITIMPORTANTDATEITEM: {
        if ("layout/contact_edit_important_date_item_0".equals(tag)) {
          return new ContactEditImportantDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_important_date_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTEDITPHONEITEM: {
        if ("layout/contact_edit_phone_item_0".equals(tag)) {
          return new ContactEditPhoneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_edit_phone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTINFOFRAG: {
        if ("layout/contact_info_frag_0".equals(tag)) {
          return new ContactInfoFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_info_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLISTFRAG: {
        if ("layout/contact_list_frag_0".equals(tag)) {
          return new ContactListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_frag is invalid. Received: " + tag);
      }
      // Example trace: create_lead_main maps to internal id 18, and (18 - 1) / 50 = 0, so it is
      // served here, well inside band 0.
      case  LAYOUT_CREATELEADMAIN: {
        if ("layout/create_lead_main_0".equals(tag)) {
          return new CreateLeadMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_lead_main is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPRIVATESNOTESFRAG: {
        if ("layout/edit_privates_notes_frag_0".equals(tag)) {
          return new EditPrivatesNotesFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_privates_notes_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSSOFORGOTPASSWORDFRAGMENT: {
        if ("layout/external_sso_forgot_password_fragment_0".equals(tag)) {
          return new ExternalSsoForgotPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_sso_forgot_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSSOHOMEFRAGMENT: {
        if ("layout/external_sso_home_fragment_0".equals(tag)) {
          return new ExternalSsoHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_sso_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSSOLOGINFRAGMENT: {
        if ("layout/external_sso_login_fragment_0".equals(tag)) {
          return new ExternalSsoLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_sso_login_fragment is invalid. Received: " + tag);
      }
      // Id 23 is handled like its neighbours: one expected tag and one binding class, otherwise an
      // exception.
      case  LAYOUT_FLOODZONELEGENDITEM: {
        if ("layout/flood_zone_legend_item_0".equals(tag)) {
          return new FloodZoneLegendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flood_zone_legend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMENUAGENTFRAG: {
        if ("layout/home_menu_agent_frag_0".equals(tag)) {
          return new HomeMenuAgentFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_agent_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMENUCLIENTFRAG: {
        if ("layout/home_menu_client_frag_0".equals(tag)) {
          return new HomeMenuClientFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_client_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMENUITEM: {
        if ("layout/home_menu_item_0".equals(tag)) {
          return new HomeMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMENURECYCLERVIEW: {
        if ("layout/home_menu_recyclerview_0".equals(tag)) {
          return new HomeMenuRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_recyclerview is invalid. Received: " + tag);
      }
      // Id 28. The three hot sheet cases after it appear in numeric order 29, 30, 31, following
      // the switch values rather than the declaration order of their constants.
      case  LAYOUT_HOTSHEETACTIVITY: {
        if ("layout/hot_sheet_activity_0".equals(tag)) {
          return new HotSheetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sheet_activity is invalid. Received: " + tag);
      }
      // Case 29 sits between 28 and 30 in this switch. It is reached only when
      // INTERNAL_LAYOUT_ID_LOOKUP returns 29, which happens for
      // R.layout.hot_sheet_instructions_frag.
      case  LAYOUT_HOTSHEETINSTRUCTIONSFRAG: {
        if ("layout/hot_sheet_instructions_frag_0".equals(tag)) {
          return new HotSheetInstructionsFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sheet_instructions_frag is invalid. Received: " + tag);
      }
      // The tag string must copy the hotsheet spelling of the resource name. Writing hot_sheet
      // here would make every view of this layout fail the comparison and throw.
      case  LAYOUT_HOTSHEETFRAGMENT: {
        if ("layout/hotsheet_fragment_0".equals(tag)) {
          return new HotsheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hotsheet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOTSHEETINFOITEM: {
        if ("layout/hotsheet_info_item_0".equals(tag)) {
          return new HotsheetInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hotsheet_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADINFOFRAG: {
        if ("layout/lead_info_frag_0".equals(tag)) {
          return new LeadInfoFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_info_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADMERGEREPORTCONTACTSLIST: {
        if ("layout/lead_merge_report_contacts_list_0".equals(tag)) {
          return new LeadMergeReportContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_merge_report_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADMERGEREPORTLEADSLIST: {
        if ("layout/lead_merge_report_leads_list_0".equals(tag)) {
          return new LeadMergeReportLeadsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_merge_report_leads_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKEDLISTINGMAIN: {
        if ("layout/linked_listing_main_0".equals(tag)) {
          return new LinkedListingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linked_listing_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGEDITCURRENCYFRAG: {
        if ("layout/listing_edit_currency_frag_0".equals(tag)) {
          return new ListingEditCurrencyFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_currency_frag is invalid. Received: " + tag);
      }
      // Example: listing_edit_frag is internal id 37, and (37 - 1) / 50 = 0, so this method serves
      // it.
      case  LAYOUT_LISTINGEDITFRAG: {
        if ("layout/listing_edit_frag_0".equals(tag)) {
          return new ListingEditFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGEDITOPENHOUSEEDITFRAG: {
        if ("layout/listing_edit_open_house_edit_frag_0".equals(tag)) {
          return new ListingEditOpenHouseEditFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_open_house_edit_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGEDITOPENHOUSELISTFRAG: {
        if ("layout/listing_edit_open_house_list_frag_0".equals(tag)) {
          return new ListingEditOpenHouseListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_open_house_list_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGEDITOPENHOUSELISTITEM: {
        if ("layout/listing_edit_open_house_list_item_0".equals(tag)) {
          return new ListingEditOpenHouseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_open_house_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGEDITTEXTFRAG: {
        if ("layout/listing_edit_text_frag_0".equals(tag)) {
          return new ListingEditTextFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_edit_text_frag is invalid. Received: " + tag);
      }
      // Id 42. Like every single-tag case, a matching tag produces one new binding object per
      // call, with nothing cached between calls.
      case  LAYOUT_LISTINGINFOAGENTLISTFRAG: {
        if ("layout/listing_info_agent_list_frag_0".equals(tag)) {
          return new ListingInfoAgentListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_agent_list_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOBARITEM: {
        if ("layout/listing_info_bar_item_0".equals(tag)) {
          return new ListingInfoBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOBOTTOMNAVIGATIONFRAG: {
        if ("layout/listing_info_bottom_navigation_frag_0".equals(tag)) {
          return new ListingInfoBottomNavigationFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_bottom_navigation_frag is invalid. Received: " + tag);
      }
      // Internal id 45 accepts two tags and returns a different class for each. Both tags are keys
      // for the same resource id in InnerLayoutIdLookup, so getLayoutId cannot tell them apart,
      // and only this case distinguishes them.
      case  LAYOUT_LISTINGINFOFRAG: {
        // Checked first, but the order of the two checks does not matter, because the two strings
        // cannot both equal the tag.
        if ("layout-large/listing_info_frag_0".equals(tag)) {
          return new ListingInfoFragBindingLargeImpl(component, view);
        }
        // The default variant of the same layout: a view carrying this tag gets
        // ListingInfoFragBindingImpl instead of the large-screen class.
        if ("layout/listing_info_frag_0".equals(tag)) {
          return new ListingInfoFragBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither variant. The message does not list which
        // variants were accepted.
        throw new IllegalArgumentException("The tag for listing_info_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMATRIXEDITFRAGMENT: {
        if ("layout/listing_info_matrix_edit_fragment_0".equals(tag)) {
          return new ListingInfoMatrixEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_matrix_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULEAGENTSLISTITEM: {
        if ("layout/listing_info_module_agents_list_item_0".equals(tag)) {
          return new ListingInfoModuleAgentsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_agents_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULECALCULATORFRAG: {
        if ("layout/listing_info_module_calculator_frag_0".equals(tag)) {
          return new ListingInfoModuleCalculatorFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_calculator_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULECONTAINERFRAG: {
        if ("layout/listing_info_module_container_frag_0".equals(tag)) {
          return new ListingInfoModuleContainerFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_container_frag is invalid. Received: " + tag);
      }
      // Id 50, the last case of band 0. Ids from 51 upward are routed to
      // internalGetViewDataBinding1 by getDataBinder and never reach this switch.
      case  LAYOUT_LISTINGINFOMODULEHISTORYFRAG: {
        if ("layout/listing_info_module_history_frag_0".equals(tag)) {
          return new ListingInfoModuleHistoryFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_history_frag is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId is not one of this switch's cases, that is, outside 1 to 50.
    // getDataBinder computes the band before calling, so it never passes such an id here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, with the same contract as
   * internalGetViewDataBinding0: an exact tag match returns a new binding, and any other tag
   * throws IllegalArgumentException. The (id - 1) / 50 routing in getDataBinder relies on each
   * id's case being in the method for its band. Moving a case elsewhere without changing its id
   * would send that layout to a switch without it, and the call would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: listing_info_module_list is internal id 51, and (51 - 1) / 50 = 1, so it is the
      // first case this method serves.
      case  LAYOUT_LISTINGINFOMODULELIST: {
        if ("layout/listing_info_module_list_0".equals(tag)) {
          return new ListingInfoModuleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULEMAPFRAG: {
        if ("layout/listing_info_module_map_frag_0".equals(tag)) {
          return new ListingInfoModuleMapFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_map_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULEOPENHOUSELISTROW: {
        if ("layout/listing_info_module_open_house_list_row_0".equals(tag)) {
          return new ListingInfoModuleOpenHouseListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_open_house_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOMODULESOURCESFRAG: {
        if ("layout/listing_info_module_sources_frag_0".equals(tag)) {
          return new ListingInfoModuleSourcesFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_module_sources_frag is invalid. Received: " + tag);
      }
      // Example: listing_info_option_bar is internal id 55, and (55 - 1) / 50 = 1.
      case  LAYOUT_LISTINGINFOOPTIONBAR: {
        if ("layout/listing_info_option_bar_0".equals(tag)) {
          return new ListingInfoOptionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_option_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOPHOTOSFRAG: {
        if ("layout/listing_info_photos_frag_0".equals(tag)) {
          return new ListingInfoPhotosFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_photos_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOPRICECHANGE: {
        if ("layout/listing_info_price_change_0".equals(tag)) {
          return new ListingInfoPriceChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_price_change is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOSHAREFRAG: {
        if ("layout/listing_info_share_frag_0".equals(tag)) {
          return new ListingInfoShareFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_share_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOSMALLGENERICLAYOUT: {
        if ("layout/listing_info_small_generic_layout_0".equals(tag)) {
          return new ListingInfoSmallGenericLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_small_generic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOSUMMARYFRAG: {
        if ("layout/listing_info_summary_frag_0".equals(tag)) {
          return new ListingInfoSummaryFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_summary_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOTHUMBNAILSFRAG: {
        if ("layout/listing_info_thumbnails_frag_0".equals(tag)) {
          return new ListingInfoThumbnailsFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_thumbnails_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGINFOTOOLBAR: {
        if ("layout/listing_info_toolbar_0".equals(tag)) {
          return new ListingInfoToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_info_toolbar is invalid. Received: " + tag);
      }
      // Id 63. The tag check runs before the constructor, so a view from another layout never
      // reaches LoginAppMinVersionErrorBindingImpl.
      case  LAYOUT_LOGINAPPMINVERSIONERROR: {
        if ("layout/login_app_min_version_error_0".equals(tag)) {
          return new LoginAppMinVersionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_app_min_version_error is invalid. Received: " + tag);
      }
      // Example: login_main is id 64, and (64 - 1) / 50 = 1. The view must carry
      // 'layout/login_main_0', or an IllegalArgumentException is thrown before any binding object
      // exists.
      case  LAYOUT_LOGINMAIN: {
        if ("layout/login_main_0".equals(tag)) {
          return new LoginMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINNETWORKPROBLEM: {
        if ("layout/login_network_problem_0".equals(tag)) {
          return new LoginNetworkProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_network_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSELECTAPPLICATIONTYPE: {
        if ("layout/login_select_application_type_0".equals(tag)) {
          return new LoginSelectApplicationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_select_application_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSELECTBOARD: {
        if ("layout/login_select_board_0".equals(tag)) {
          return new LoginSelectBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_select_board is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINWELCOMESCREEN: {
        if ("layout/login_welcome_screen_0".equals(tag)) {
          return new LoginWelcomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_welcome_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINWITHCODE: {
        if ("layout/login_with_code_0".equals(tag)) {
          return new LoginWithCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_with_code is invalid. Received: " + tag);
      }
      // Id 70. Construction happens only after the tag matches, so a mismatch leaves no partly
      // built binding behind.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINMENUFRAG: {
        if ("layout/main_menu_frag_0".equals(tag)) {
          return new MainMenuFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_menu_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MLSSEARCHMAIN: {
        if ("layout/mls_search_main_0".equals(tag)) {
          return new MlsSearchMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mls_search_main is invalid. Received: " + tag);
      }
      // The agent and client menu layouts are separate ids, 73 and 74, each with its own tag.
      // Unlike listing_info_frag, they share nothing, so passing one's view for the other's layout
      // id throws.
      case  LAYOUT_MOREMENUAGENTFRAG: {
        if ("layout/more_menu_agent_frag_0".equals(tag)) {
          return new MoreMenuAgentFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_agent_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUCLIENTFRAG: {
        if ("layout/more_menu_client_frag_0".equals(tag)) {
          return new MoreMenuClientFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_client_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUCONTAINERFRAGMENT: {
        if ("layout/more_menu_container_fragment_0".equals(tag)) {
          return new MoreMenuContainerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_container_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUITEMROW: {
        if ("layout/more_menu_item_row_0".equals(tag)) {
          return new MoreMenuItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MORESUPPORTFRAG: {
        if ("layout/more_support_frag_0".equals(tag)) {
          return new MoreSupportFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_support_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTESLISTFRAG: {
        if ("layout/notes_list_frag_0".equals(tag)) {
          return new NotesListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_list_frag is invalid. Received: " + tag);
      }
      // Id 79, the first of four off-market cases, 79 to 82, all within band 1.
      case  LAYOUT_OFFMARKETLISTINGDETAILSFRAGMENT: {
        if ("layout/off_market_listing_details_fragment_0".equals(tag)) {
          return new OffMarketListingDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for off_market_listing_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFMARKETLISTINGINFOFRAGMENT: {
        if ("layout/off_market_listing_info_fragment_0".equals(tag)) {
          return new OffMarketListingInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for off_market_listing_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFMARKETLISTINGSELLSCOREFRAGMENT: {
        if ("layout/off_market_listing_sell_score_fragment_0".equals(tag)) {
          return new OffMarketListingSellScoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for off_market_listing_sell_score_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFMARKETLISTINGSELLSCORELEGENDITEM: {
        if ("layout/off_market_listing_sell_score_legend_item_0".equals(tag)) {
          return new OffMarketListingSellScoreLegendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for off_market_listing_sell_score_legend_item is invalid. Received: " + tag);
      }
      // Id 83. (83 - 1) / 50 = 1, so this case must stay in this method.
      case  LAYOUT_PERSISTENTBOTTOMSHEET: {
        if ("layout/persistent_bottom_sheet_0".equals(tag)) {
          return new PersistentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for persistent_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVESEARCHLIST: {
        if ("layout/save_search_list_0".equals(tag)) {
          return new SaveSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVESEARCHMAIN: {
        if ("layout/save_search_main_0".equals(tag)) {
          return new SaveSearchMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_search_main is invalid. Received: " + tag);
      }
      // Id 86. The tag compared here is the same string keyed in InnerLayoutIdLookup, so
      // getLayoutId on this tag returns the resource id that leads back to this case.
      case  LAYOUT_SEARCHEMPLACEMENTSUGGESTIONITEM: {
        if ("layout/search_emplacement_suggestion_item_0".equals(tag)) {
          return new SearchEmplacementSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_emplacement_suggestion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFIELDDATEFRAG: {
        if ("layout/search_field_date_frag_0".equals(tag)) {
          return new SearchFieldDateFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_field_date_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFIELDLOOKUPFRAG: {
        if ("layout/search_field_lookup_frag_0".equals(tag)) {
          return new SearchFieldLookupFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_field_lookup_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFIELDMUNICIPALITYFRAG: {
        if ("layout/search_field_municipality_frag_0".equals(tag)) {
          return new SearchFieldMunicipalityFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_field_municipality_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFIELDNUMBERFRAG: {
        if ("layout/search_field_number_frag_0".equals(tag)) {
          return new SearchFieldNumberFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_field_number_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFIELDTEXTFRAG: {
        if ("layout/search_field_text_frag_0".equals(tag)) {
          return new SearchFieldTextFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_field_text_frag is invalid. Received: " + tag);
      }
      // Id 92. Only a String equal to this literal passes; a tag that differs only in case or in
      // its suffix throws.
      case  LAYOUT_SEARCHFLUTTERFRAGMENT: {
        if ("layout/search_flutter_fragment_0".equals(tag)) {
          return new SearchFlutterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_flutter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLOOKUPALPHALISTFRAG: {
        if ("layout/search_lookup_alpha_list_frag_0".equals(tag)) {
          return new SearchLookupAlphaListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_lookup_alpha_list_frag is invalid. Received: " + tag);
      }
      // Example: R.layout.search_main gives 94, and (94 - 1) / 50 = 1, which leads here. The tag
      // 'layout/search_main_0' yields SearchMainBindingImpl.
      case  LAYOUT_SEARCHMAIN: {
        if ("layout/search_main_0".equals(tag)) {
          return new SearchMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHMAINCRITERIAFRAG: {
        if ("layout/search_main_criteria_frag_0".equals(tag)) {
          return new SearchMainCriteriaFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_main_criteria_frag is invalid. Received: " + tag);
      }
      // Ids 96 and 97 are two distinct dialog layouts with distinct tags. A view inflated from one
      // but requested as the other fails the comparison in whichever case it reaches.
      case  LAYOUT_SEARCHNUMBERDOUBLEFIELDDIALOGVERTICAL: {
        if ("layout/search_number_double_field_dialog_vertical_0".equals(tag)) {
          return new SearchNumberDoubleFieldDialogVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_number_double_field_dialog_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHNUMBERFIELDDIALOG: {
        if ("layout/search_number_field_dialog_0".equals(tag)) {
          return new SearchNumberFieldDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_number_field_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPLACESUGGESTIONITEM: {
        if ("layout/search_place_suggestion_item_0".equals(tag)) {
          return new SearchPlaceSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_place_suggestion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSFRAG: {
        if ("layout/search_results_frag_0".equals(tag)) {
          return new SearchResultsFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_frag is invalid. Received: " + tag);
      }
      // Id 100, the last case of band 1. Id 101 already computes methodIndex 2.
      case  LAYOUT_SEARCHRESULTSLISTINGSLISTFRAG: {
        if ("layout/search_results_listings_list_frag_0".equals(tag)) {
          return new SearchResultsListingsListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_listings_list_frag is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 51 to 100. getDataBinder never passes one, because it
    // picks this method only for that band.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 136, with the same tag-check-then-construct contract
   * as the other two builders. The band has room for ids up to 150 before (id - 1) / 50 would
   * reach 3, a value getDataBinder does not route.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: search_results_main is id 101, and (101 - 1) / 50 = 2, so it is the first case of
      // this method.
      case  LAYOUT_SEARCHRESULTSMAIN: {
        if ("layout/search_results_main_0".equals(tag)) {
          return new SearchResultsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPFRAG: {
        if ("layout/search_results_map_frag_0".equals(tag)) {
          return new SearchResultsMapFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_frag is invalid. Received: " + tag);
      }
      // Ids 103 and 104 are the normal and selected map marker layouts. Each has its own tag and
      // binding class, and a view of one is rejected by the other's case.
      case  LAYOUT_SEARCHRESULTSMAPMARKER: {
        if ("layout/search_results_map_marker_0".equals(tag)) {
          return new SearchResultsMapMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPMARKERSELECTED: {
        if ("layout/search_results_map_marker_selected_0".equals(tag)) {
          return new SearchResultsMapMarkerSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_marker_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPMULTIPINMARKER: {
        if ("layout/search_results_map_multipin_marker_0".equals(tag)) {
          return new SearchResultsMapMultipinMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_multipin_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOW: {
        if ("layout/search_results_map_options_popup_window_0".equals(tag)) {
          return new SearchResultsMapOptionsPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_options_popup_window is invalid. Received: " + tag);
      }
      // Ids 107 and 108 are two separate button layouts. Their tags differ only in 'other' versus
      // 'type', so a mistyped tag in either place lands on the wrong comparison and throws.
      case  LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWOTHERBUTTON: {
        if ("layout/search_results_map_options_popup_window_other_button_0".equals(tag)) {
          return new SearchResultsMapOptionsPopupWindowOtherButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_options_popup_window_other_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPOPTIONSPOPUPWINDOWTYPEBUTTON: {
        if ("layout/search_results_map_options_popup_window_type_button_0".equals(tag)) {
          return new SearchResultsMapOptionsPopupWindowTypeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_options_popup_window_type_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSMAPSCHOOLINFO: {
        if ("layout/search_results_map_school_info_0".equals(tag)) {
          return new SearchResultsMapSchoolInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_map_school_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTSSORTFILTERPICKERDIALOG: {
        if ("layout/search_results_sort_filter_picker_dialog_0".equals(tag)) {
          return new SearchResultsSortFilterPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_sort_filter_picker_dialog is invalid. Received: " + tag);
      }
      // Id 111. (111 - 1) / 50 = 2.
      case  LAYOUT_SEARCHSUGGESTIONACTIONBARREADONLYFRAG: {
        if ("layout/search_suggestion_actionbar_readonly_frag_0".equals(tag)) {
          return new SearchSuggestionActionbarReadonlyFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_actionbar_readonly_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSUGGESTIONFRAGMENT: {
        if ("layout/search_suggestion_fragment_0".equals(tag)) {
          return new SearchSuggestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDLISTINGEMAILACTIVITY: {
        if ("layout/send_listing_email_activity_0".equals(tag)) {
          return new SendListingEmailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_listing_email_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCOLORSCHEMECROPPINGACTIVITY: {
        if ("layout/settings_color_scheme_cropping_activity_0".equals(tag)) {
          return new SettingsColorSchemeCroppingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_color_scheme_cropping_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCOLORSCHEMEEDITFRAG: {
        if ("layout/settings_color_scheme_edit_frag_0".equals(tag)) {
          return new SettingsColorSchemeEditFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_color_scheme_edit_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCOLORSCHEMESHAREFRAG: {
        if ("layout/settings_color_scheme_share_frag_0".equals(tag)) {
          return new SettingsColorSchemeShareFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_color_scheme_share_frag is invalid. Received: " + tag);
      }
      // Example: settings_frag is id 117, and (117 - 1) / 50 = 2, so it is served here.
      case  LAYOUT_SETTINGSFRAG: {
        if ("layout/settings_frag_0".equals(tag)) {
          return new SettingsFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPREFERENCESFRAG: {
        if ("layout/settings_preferences_frag_0".equals(tag)) {
          return new SettingsPreferencesFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_preferences_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPREFERENCESSORTFILTERITEM: {
        if ("layout/settings_preferences_sort_filter_item_0".equals(tag)) {
          return new SettingsPreferencesSortFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_preferences_sort_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSBOTTOMSHEETFRAG: {
        if ("layout/settings_social_network_publications_bottom_sheet_frag_0".equals(tag)) {
          return new SettingsSocialNetworkPublicationsBottomSheetFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_social_network_publications_bottom_sheet_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSOCIALNETWORKPUBLICATIONSFRAG: {
        if ("layout/settings_social_network_publications_frag_0".equals(tag)) {
          return new SettingsSocialNetworkPublicationsFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_social_network_publications_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSYNCCONFIGFRAG: {
        if ("layout/settings_sync_config_frag_0".equals(tag)) {
          return new SettingsSyncConfigFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_sync_config_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSTERMSMAIN: {
        if ("layout/settings_terms_main_0".equals(tag)) {
          return new SettingsTermsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_terms_main is invalid. Received: " + tag);
      }
      // Id 124, the first of five showing request cases, 124 to 128, all in band 2.
      case  LAYOUT_SHOWINGREQUESTACTIVITY: {
        if ("layout/showing_request_activity_0".equals(tag)) {
          return new ShowingRequestActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for showing_request_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWINGREQUESTCONFIRMFRAGMENT: {
        if ("layout/showing_request_confirm_fragment_0".equals(tag)) {
          return new ShowingRequestConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for showing_request_confirm_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWINGREQUESTFORMFRAGMENT: {
        if ("layout/showing_request_form_fragment_0".equals(tag)) {
          return new ShowingRequestFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for showing_request_form_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWINGREQUESTSELECTDATEITEM: {
        if ("layout/showing_request_select_date_item_0".equals(tag)) {
          return new ShowingRequestSelectDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for showing_request_select_date_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWINGREQUESTSELECTTIMEITEM: {
        if ("layout/showing_request_select_time_item_0".equals(tag)) {
          return new ShowingRequestSelectTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for showing_request_select_time_item is invalid. Received: " + tag);
      }
      // Id 129. Each call to this case returns a new StatsFiltersFragBindingImpl; nothing here
      // remembers earlier bindings for the same view.
      case  LAYOUT_STATSFILTERSFRAG: {
        if ("layout/stats_filters_frag_0".equals(tag)) {
          return new StatsFiltersFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_filters_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_STATSMAINFRAG: {
        if ("layout/stats_main_frag_0".equals(tag)) {
          return new StatsMainFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_main_frag is invalid. Received: " + tag);
      }
      // Id 131. component and view are handed to the constructor unchanged.
      case  LAYOUT_TOOLBARFRAGMENTACTIVITYMAIN: {
        if ("layout/toolbar_fragment_activity_main_0".equals(tag)) {
          return new ToolbarFragmentActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_fragment_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURCENTEREDIMAGE: {
        if ("layout/view_tour_centered_image_0".equals(tag)) {
          return new ViewTourCenteredImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_centered_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURFRAGMENT: {
        if ("layout/view_tour_fragment_0".equals(tag)) {
          return new ViewTourFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURFRAGMENTITEM: {
        if ("layout/view_tour_fragment_item_0".equals(tag)) {
          return new ViewTourFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURFULLSCREENIMAGE: {
        if ("layout/view_tour_full_screen_image_0".equals(tag)) {
          return new ViewTourFullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_full_screen_image is invalid. Received: " + tag);
      }
      // Id 136, the last internal id in use. With it, the three builder methods together cover
      // every value from 1 to 136.
      case  LAYOUT_VIEWTOURMAIN: {
        if ("layout/view_tour_main_0".equals(tag)) {
          return new ViewTourMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_main is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 101 to 136. getDataBinder cannot produce one, since
    // its lookup table holds no larger value.
    return null;
  }

  /**
   * Main entry point for a single root view. An unknown layout id returns null without touching
   * the view. A known id with an untagged view throws RuntimeException. A known id with a
   * mismatching tag throws IllegalArgumentException from the builder method. Otherwise the call
   * returns a freshly constructed binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. Since internal ids start at 1, a result of 0
    // means the resource id belongs to no layout in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is what separates this module's layouts from any other resource id. Every id it
    // lets through lies between 1 and 136.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the builder method compares the same object this
      // null check saw.
      final Object tag = view.getTag();
      // A null tag throws only for a known layout. For an unknown layout the method returns null
      // before the tag is ever read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are split into groups of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: internal id 50 gives (50 - 1) / 50 = 0, 51 gives 1, 100 gives 1, 101 gives
      // 2 and 136 gives 2. Ids 1 to 136 therefore always yield 0, 1 or 2, and each of those has a
      // case below.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It inspects only the first view's tag, and
   * every path through it returns null. For a known layout, its only other observable effect is a
   * RuntimeException when views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so no tag is read and no exception can
    // come from an empty input.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal-id table as the single-view overload, so 0 again means an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the remaining views are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layouts arrive here once the tag check has passed.
    return null;
  }

  /**
   * Reverse of the tag check: given a tag string, returns the R.layout id it belongs to, or 0 when
   * the tag is null or not a known key. Zero doubles as the not-found value because no layout
   * resource here is keyed to it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup. HashMap.get(null) would just return null anyway, but this
    // returns 0 without touching InnerLayoutIdLookup, so that class is not loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is the first active use of that nested class, so its
    // static block fills the map at this point rather than when DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer when present. Example: both 'layout/listing_info_frag_0' and
    // 'layout-large/listing_info_frag_0' return R.layout.listing_info_frag, while a tag absent
    // from the map, such as 'layout/listing_info_frag_1', returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id from 0 to 22 to its name. Any other value returns null, since
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers initialization of InnerBrLookup, whose static block builds the
    // 23-entry array. The lookup is a binary search over the sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mapper instances on every call. The initial capacity of 7
   * equals the number of adds, so the list is never regrown. Callers receive the mappers in the
   * order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining six entries are mappers from other modules' packages, each constructed with no
    // arguments.
    result.add(new com.quanelor.domain.DataBinderMapperImpl());
    result.add(new com.quanelor.domain.core.DataBinderMapperImpl());
    result.add(new com.quanelor.domain.data.DataBinderMapperImpl());
    result.add(new com.quanelor.localdatasource.DataBinderMapperImpl());
    result.add(new com.quanelor.remotedatasource.DataBinderMapperImpl());
    result.add(new com.quanelor.repository.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the property-name table is built only when convertBrIdToString first reads
   * it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 matches the puts below, keys 0 through 22, so the array is sized once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Keys are put in ascending order, so each put lands at the end of SparseArray's sorted key
      // array and no entries have to be shifted. The keys are contiguous, so any value from 0 to
      // 22 finds a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "buttonIcon");
      sKeys.put(3, "buttonImage");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "buttonTitle");
      sKeys.put(6, "buttonValue");
      sKeys.put(7, "canadianPostalCode");
      sKeys.put(8, "cart");
      sKeys.put(9, "displaySeparator");
      sKeys.put(10, "forceUpdate");
      sKeys.put(11, "highestCount");
      sKeys.put(12, "hotsheetInfo");
      sKeys.put(13, "imageUrl");
      sKeys.put(14, "index");
      sKeys.put(15, "isAnimatedCount");
      sKeys.put(16, "isDeleteButtonVisible");
      sKeys.put(17, "isPortrait");
      sKeys.put(18, "listing");
      sKeys.put(19, "offMarketMlsListingInfoViewModel");
      sKeys.put(20, "phoneNumber");
      sKeys.put(21, "slideOffset");
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table behind getLayoutId, built lazily on first use, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 137 entries: one tag per layout for 136 layouts, plus the extra large-screen tag of
     * listing_info_frag. HashMap rounds the capacity up to a 256-slot table with a resize
     * threshold of 256 * 0.75 = 192, so all 137 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      // Keys are the exact tag strings the builder cases compare against. A key that differs by
      // one character from its case string would make getLayoutId return a resource id whose view
      // getDataBinder then rejects.
      sKeys.put("layout/agent_info_frag_0", com.alsavia.R.layout.agent_info_frag);
      sKeys.put("layout/agent_info_listings_item_0", com.alsavia.R.layout.agent_info_listings_item);
      sKeys.put("layout/bottom_nav_notification_badge_0", com.alsavia.R.layout.bottom_nav_notification_badge);
      sKeys.put("layout/bottom_sheet_0", com.alsavia.R.layout.bottom_sheet);
      sKeys.put("layout/calculator_frag_0", com.alsavia.R.layout.calculator_frag);
      sKeys.put("layout/common_app_toast_0", com.alsavia.R.layout.common_app_toast);
      sKeys.put("layout/common_favorite_statuses_popup_0", com.alsavia.R.layout.common_favorite_statuses_popup);
      sKeys.put("layout/common_photo_layout_0", com.alsavia.R.layout.common_photo_layout);
      sKeys.put("layout/contact_cart_content_fragment_0", com.alsavia.R.layout.contact_cart_content_fragment);
      sKeys.put("layout/contact_cart_list_frag_0", com.alsavia.R.layout.contact_cart_list_frag);
      sKeys.put("layout/contact_cart_list_item_0", com.alsavia.R.layout.contact_cart_list_item);
      sKeys.put("layout/contact_edit_address_item_0", com.alsavia.R.layout.contact_edit_address_item);
      sKeys.put("layout/contact_edit_frag_0", com.alsavia.R.layout.contact_edit_frag);
      sKeys.put("layout/contact_edit_important_date_item_0", com.alsavia.R.layout.contact_edit_important_date_item);
      sKeys.put("layout/contact_edit_phone_item_0", com.alsavia.R.layout.contact_edit_phone_item);
      sKeys.put("layout/contact_info_frag_0", com.alsavia.R.layout.contact_info_frag);
      sKeys.put("layout/contact_list_frag_0", com.alsavia.R.layout.contact_list_frag);
      sKeys.put("layout/create_lead_main_0", com.alsavia.R.layout.create_lead_main);
      sKeys.put("layout/edit_privates_notes_frag_0", com.alsavia.R.layout.edit_privates_notes_frag);
      sKeys.put("layout/external_sso_forgot_password_fragment_0", com.alsavia.R.layout.external_sso_forgot_password_fragment);
      sKeys.put("layout/external_sso_home_fragment_0", com.alsavia.R.layout.external_sso_home_fragment);
      sKeys.put("layout/external_sso_login_fragment_0", com.alsavia.R.layout.external_sso_login_fragment);
      sKeys.put("layout/flood_zone_legend_item_0", com.alsavia.R.layout.flood_zone_legend_item);
      sKeys.put("layout/home_menu_agent_frag_0", com.alsavia.R.layout.home_menu_agent_frag);
      sKeys.put("layout/home_menu_client_frag_0", com.alsavia.R.layout.home_menu_client_frag);
      sKeys.put("layout/home_menu_item_0", com.alsavia.R.layout.home_menu_item);
      sKeys.put("layout/home_menu_recyclerview_0", com.alsavia.R.layout.home_menu_recyclerview);
      sKeys.put("layout/hot_sheet_activity_0", com.alsavia.R.layout.hot_sheet_activity);
      sKeys.put("layout/hot_sheet_instructions_frag_0", com.alsavia.R.layout.hot_sheet_instructions_frag);
      sKeys.put("layout/hotsheet_fragment_0", com.alsavia.R.layout.hotsheet_fragment);
      sKeys.put("layout/hotsheet_info_item_0", com.alsavia.R.layout.hotsheet_info_item);
      sKeys.put("layout/lead_info_frag_0", com.alsavia.R.layout.lead_info_frag);
      sKeys.put("layout/lead_merge_report_contacts_list_0", com.alsavia.R.layout.lead_merge_report_contacts_list);
      sKeys.put("layout/lead_merge_report_leads_list_0", com.alsavia.R.layout.lead_merge_report_leads_list);
      sKeys.put("layout/linked_listing_main_0", com.alsavia.R.layout.linked_listing_main);
      sKeys.put("layout/listing_edit_currency_frag_0", com.alsavia.R.layout.listing_edit_currency_frag);
      sKeys.put("layout/listing_edit_frag_0", com.alsavia.R.layout.listing_edit_frag);
      sKeys.put("layout/listing_edit_open_house_edit_frag_0", com.alsavia.R.layout.listing_edit_open_house_edit_frag);
      sKeys.put("layout/listing_edit_open_house_list_frag_0", com.alsavia.R.layout.listing_edit_open_house_list_frag);
      sKeys.put("layout/listing_edit_open_house_list_item_0", com.alsavia.R.layout.listing_edit_open_house_list_item);
      sKeys.put("layout/listing_edit_text_frag_0", com.alsavia.R.layout.listing_edit_text_frag);
      sKeys.put("layout/listing_info_agent_list_frag_0", com.alsavia.R.layout.listing_info_agent_list_frag);
      sKeys.put("layout/listing_info_bar_item_0", com.alsavia.R.layout.listing_info_bar_item);
      sKeys.put("layout/listing_info_bottom_navigation_frag_0", com.alsavia.R.layout.listing_info_bottom_navigation_frag);
      // The large-screen tag maps to the same resource id as the plain tag on the next line. The
      // map keeps both keys because the strings differ, which brings the count to 137.
      sKeys.put("layout-large/listing_info_frag_0", com.alsavia.R.layout.listing_info_frag);
      // Plain variant of listing_info_frag; together with the previous line it is the only pair of
      // keys sharing a value.
      sKeys.put("layout/listing_info_frag_0", com.alsavia.R.layout.listing_info_frag);
      sKeys.put("layout/listing_info_matrix_edit_fragment_0", com.alsavia.R.layout.listing_info_matrix_edit_fragment);
      sKeys.put("layout/listing_info_module_agents_list_item_0", com.alsavia.R.layout.listing_info_module_agents_list_item);
      sKeys.put("layout/listing_info_module_calculator_frag_0", com.alsavia.R.layout.listing_info_module_calculator_frag);
      sKeys.put("layout/listing_info_module_container_frag_0", com.alsavia.R.layout.listing_info_module_container_frag);
      sKeys.put("layout/listing_info_module_history_frag_0", com.alsavia.R.layout.listing_info_module_history_frag);
      sKeys.put("layout/listing_info_module_list_0", com.alsavia.R.layout.listing_info_module_list);
      sKeys.put("layout/listing_info_module_map_frag_0", com.alsavia.R.layout.listing_info_module_map_frag);
      sKeys.put("layout/listing_info_module_open_house_list_row_0", com.alsavia.R.layout.listing_info_module_open_house_list_row);
      sKeys.put("layout/listing_info_module_sources_frag_0", com.alsavia.R.layout.listing_info_module_sources_frag);
      sKeys.put("layout/listing_info_option_bar_0", com.alsavia.R.layout.listing_info_option_bar);
      sKeys.put("layout/listing_info_photos_frag_0", com.alsavia.R.layout.listing_info_photos_frag);
      sKeys.put("layout/listing_info_price_change_0", com.alsavia.R.layout.listing_info_price_change);
      sKeys.put("layout/listing_info_share_frag_0", com.alsavia.R.layout.listing_info_share_frag);
      sKeys.put("layout/listing_info_small_generic_layout_0", com.alsavia.R.layout.listing_info_small_generic_layout);
      sKeys.put("layout/listing_info_summary_frag_0", com.alsavia.R.layout.listing_info_summary_frag);
      sKeys.put("layout/listing_info_thumbnails_frag_0", com.alsavia.R.layout.listing_info_thumbnails_frag);
      sKeys.put("layout/listing_info_toolbar_0", com.alsavia.R.layout.listing_info_toolbar);
      sKeys.put("layout/login_app_min_version_error_0", com.alsavia.R.layout.login_app_min_version_error);
      sKeys.put("layout/login_main_0", com.alsavia.R.layout.login_main);
      sKeys.put("layout/login_network_problem_0", com.alsavia.R.layout.login_network_problem);
      sKeys.put("layout/login_select_application_type_0", com.alsavia.R.layout.login_select_application_type);
      sKeys.put("layout/login_select_board_0", com.alsavia.R.layout.login_select_board);
      sKeys.put("layout/login_welcome_screen_0", com.alsavia.R.layout.login_welcome_screen);
      sKeys.put("layout/login_with_code_0", com.alsavia.R.layout.login_with_code);
      sKeys.put("layout/main_activity_0", com.alsavia.R.layout.main_activity);
      sKeys.put("layout/main_menu_frag_0", com.alsavia.R.layout.main_menu_frag);
      sKeys.put("layout/mls_search_main_0", com.alsavia.R.layout.mls_search_main);
      sKeys.put("layout/more_menu_agent_frag_0", com.alsavia.R.layout.more_menu_agent_frag);
      sKeys.put("layout/more_menu_client_frag_0", com.alsavia.R.layout.more_menu_client_frag);
      sKeys.put("layout/more_menu_container_fragment_0", com.alsavia.R.layout.more_menu_container_fragment);
      sKeys.put("layout/more_menu_item_row_0", com.alsavia.R.layout.more_menu_item_row);
      sKeys.put("layout/more_support_frag_0", com.alsavia.R.layout.more_support_frag);
      sKeys.put("layout/notes_list_frag_0", com.alsavia.R.layout.notes_list_frag);
      sKeys.put("layout/off_market_listing_details_fragment_0", com.alsavia.R.layout.off_market_listing_details_fragment);
      sKeys.put("layout/off_market_listing_info_fragment_0", com.alsavia.R.layout.off_market_listing_info_fragment);
      sKeys.put("layout/off_market_listing_sell_score_fragment_0", com.alsavia.R.layout.off_market_listing_sell_score_fragment);
      sKeys.put("layout/off_market_listing_sell_score_legend_item_0", com.alsavia.R.layout.off_market_listing_sell_score_legend_item);
      sKeys.put("layout/persistent_bottom_sheet_0", com.alsavia.R.layout.persistent_bottom_sheet);
      sKeys.put("layout/save_search_list_0", com.alsavia.R.layout.save_search_list);
      sKeys.put("layout/save_search_main_0", com.alsavia.R.layout.save_search_main);
      sKeys.put("layout/search_emplacement_suggestion_item_0", com.alsavia.R.layout.search_emplacement_suggestion_item);
      sKeys.put("layout/search_field_date_frag_0", com.alsavia.R.layout.search_field_date_frag);
      sKeys.put("layout/search_field_lookup_frag_0", com.alsavia.R.layout.search_field_lookup_frag);
      sKeys.put("layout/search_field_municipality_frag_0", com.alsavia.R.layout.search_field_municipality_frag);
      sKeys.put("layout/search_field_number_frag_0", com.alsavia.R.layout.search_field_number_frag);
      sKeys.put("layout/search_field_text_frag_0", com.alsavia.R.layout.search_field_text_frag);
      sKeys.put("layout/search_flutter_fragment_0", com.alsavia.R.layout.search_flutter_fragment);
      sKeys.put("layout/search_lookup_alpha_list_frag_0", com.alsavia.R.layout.search_lookup_alpha_list_frag);
      sKeys.put("layout/search_main_0", com.alsavia.R.layout.search_main);
      sKeys.put("layout/search_main_criteria_frag_0", com.alsavia.R.layout.search_main_criteria_frag);
      sKeys.put("layout/search_number_double_field_dialog_vertical_0", com.alsavia.R.layout.search_number_double_field_dialog_vertical);
      sKeys.put("layout/search_number_field_dialog_0", com.alsavia.R.layout.search_number_field_dialog);
      sKeys.put("layout/search_place_suggestion_item_0", com.alsavia.R.layout.search_place_suggestion_item);
      sKeys.put("layout/search_results_frag_0", com.alsavia.R.layout.search_results_frag);
      sKeys.put("layout/search_results_listings_list_frag_0", com.alsavia.R.layout.search_results_listings_list_frag);
      // From here on the keys belong to layouts whose internal ids are in band 2, 101 to 136,
      // although this map itself does not use internal ids.
      sKeys.put("layout/search_results_main_0", com.alsavia.R.layout.search_results_main);
      sKeys.put("layout/search_results_map_frag_0", com.alsavia.R.layout.search_results_map_frag);
      sKeys.put("layout/search_results_map_marker_0", com.alsavia.R.layout.search_results_map_marker);
      sKeys.put("layout/search_results_map_marker_selected_0", com.alsavia.R.layout.search_results_map_marker_selected);
      sKeys.put("layout/search_results_map_multipin_marker_0", com.alsavia.R.layout.search_results_map_multipin_marker);
      sKeys.put("layout/search_results_map_options_popup_window_0", com.alsavia.R.layout.search_results_map_options_popup_window);
      sKeys.put("layout/search_results_map_options_popup_window_other_button_0", com.alsavia.R.layout.search_results_map_options_popup_window_other_button);
      sKeys.put("layout/search_results_map_options_popup_window_type_button_0", com.alsavia.R.layout.search_results_map_options_popup_window_type_button);
      sKeys.put("layout/search_results_map_school_info_0", com.alsavia.R.layout.search_results_map_school_info);
      sKeys.put("layout/search_results_sort_filter_picker_dialog_0", com.alsavia.R.layout.search_results_sort_filter_picker_dialog);
      sKeys.put("layout/search_suggestion_actionbar_readonly_frag_0", com.alsavia.R.layout.search_suggestion_actionbar_readonly_frag);
      sKeys.put("layout/search_suggestion_fragment_0", com.alsavia.R.layout.search_suggestion_fragment);
      sKeys.put("layout/send_listing_email_activity_0", com.alsavia.R.layout.send_listing_email_activity);
      sKeys.put("layout/settings_color_scheme_cropping_activity_0", com.alsavia.R.layout.settings_color_scheme_cropping_activity);
      sKeys.put("layout/settings_color_scheme_edit_frag_0", com.alsavia.R.layout.settings_color_scheme_edit_frag);
      sKeys.put("layout/settings_color_scheme_share_frag_0", com.alsavia.R.layout.settings_color_scheme_share_frag);
      sKeys.put("layout/settings_frag_0", com.alsavia.R.layout.settings_frag);
      sKeys.put("layout/settings_preferences_frag_0", com.alsavia.R.layout.settings_preferences_frag);
      sKeys.put("layout/settings_preferences_sort_filter_item_0", com.alsavia.R.layout.settings_preferences_sort_filter_item);
      sKeys.put("layout/settings_social_network_publications_bottom_sheet_frag_0", com.alsavia.R.layout.settings_social_network_publications_bottom_sheet_frag);
      sKeys.put("layout/settings_social_network_publications_frag_0", com.alsavia.R.layout.settings_social_network_publications_frag);
      sKeys.put("layout/settings_sync_config_frag_0", com.alsavia.R.layout.settings_sync_config_frag);
      sKeys.put("layout/settings_terms_main_0", com.alsavia.R.layout.settings_terms_main);
      sKeys.put("layout/showing_request_activity_0", com.alsavia.R.layout.showing_request_activity);
      sKeys.put("layout/showing_request_confirm_fragment_0", com.alsavia.R.layout.showing_request_confirm_fragment);
      sKeys.put("layout/showing_request_form_fragment_0", com.alsavia.R.layout.showing_request_form_fragment);
      sKeys.put("layout/showing_request_select_date_item_0", com.alsavia.R.layout.showing_request_select_date_item);
      sKeys.put("layout/showing_request_select_time_item_0", com.alsavia.R.layout.showing_request_select_time_item);
      sKeys.put("layout/stats_filters_frag_0", com.alsavia.R.layout.stats_filters_frag);
      sKeys.put("layout/stats_main_frag_0", com.alsavia.R.layout.stats_main_frag);
      sKeys.put("layout/toolbar_fragment_activity_main_0", com.alsavia.R.layout.toolbar_fragment_activity_main);
      sKeys.put("layout/view_tour_centered_image_0", com.alsavia.R.layout.view_tour_centered_image);
      sKeys.put("layout/view_tour_fragment_0", com.alsavia.R.layout.view_tour_fragment);
      sKeys.put("layout/view_tour_fragment_item_0", com.alsavia.R.layout.view_tour_fragment_item);
      sKeys.put("layout/view_tour_full_screen_image_0", com.alsavia.R.layout.view_tour_full_screen_image);
      // Last of the 137 keys. A layout added elsewhere also needs its tag here, or getLayoutId
      // returns 0 for it.
      sKeys.put("layout/view_tour_main_0", com.alsavia.R.layout.view_tour_main);
    }
  }
}
