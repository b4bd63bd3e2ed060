/*
 * Maps one record of the off-market XML reply onto nullable fields for Simple XML to fill. Simple
 * creates the object with the no-argument constructor and sets each field by reflection, matching
 * child elements by the given name. strict = false lets elements that have no field here be
 * skipped instead of failing the read. Every field but the last is kept as raw text, so numbers,
 * dates, flags and codes reach the caller unparsed.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * One PROPERTY element of the off-market (public record) reply. Each value is the text of the
 * child element named beside it; a missing element stays null. Several-valued histories come as
 * one text, with the values separated by commas or semicolons.
 */
@Root(name = "PROPERTY", strict = false)
class OffMarketListingRemoteEntity {

    @field:Element(name = "MLS_LISTING_NUMBERS", required = false)
    var mlsListingNumbers: String? = null

    /**
     * The street address arrives split into house number, direction, street name, mode and unit,
     * each optional on its own, so any part may be null while the others are set.
     */
    @field:Element(name = "PROPERTY_HOUSE_NUMBER", required = false)
    var propertyHouseNumber: String? = null

    @field:Element(name = "PROPERTY_PRE_DIRECTION", required = false)
    var propertyPreDirection: String? = null

    @field:Element(name = "PROPERTY_STREET_NAME", required = false)
    var propertyStreetName: String? = null

    @field:Element(name = "PROPERTY_ADDRESS_MODE", required = false)
    var propertyAddressMode: String? = null

    @field:Element(name = "PROPERTY_UNIT_NUMBER", required = false)
    var propertyUnitNumber: String? = null

    @field:Element(name = "PROPERTY_CITY", required = false)
    var propertyCity: String? = null

    @field:Element(name = "PROPERTY_STATE", required = false)
    var propertyState: String? = null

    /**
     * Primary and secondary owner are separate elements, so a reply may carry one without the
     * other.
     */
    @field:Element(name = "OWNER_NAME", required = false)
    var ownerName: String? = null

    @field:Element(name = "SECONDARY_OWNER_NAME", required = false)
    var secondaryOwnerName: String? = null

    /**
     * The billing address is split differently from the property address: city and state share one
     * element, and the ZIP and its four-digit extension are separate.
     */
    @field:Element(name = "TAX_BILLING_ADDRESS", required = false)
    var taxBillingAddress: String? = null

    @field:Element(name = "TAX_BILLING_CITY_STATE", required = false)
    var taxBillingCityState: String? = null

    @field:Element(name = "TAX_BILLING_ZIP", required = false)
    var taxBillingZip: String? = null

    @field:Element(name = "TAX_BILLING_ZIP_PLUS_FOUR", required = false)
    var taxBillingZipPlusFour: String? = null

    /**
     * Occupancy stays as the reply's raw text; no yes/no conversion happens here, so callers see
     * the reply's own values.
     */
    @field:Element(name = "OWNER_VESTING", required = false)
    var ownerVesting: String? = null

    @field:Element(name = "OWNER_OCCUPIED", required = false)
    var ownerOccupied: String? = null

    /**
     * Kept as text, so a ZIP code with leading zeros keeps them, where an Int field would drop
     * them.
     */
    @field:Element(name = "ZIP_CODE", required = false)
    var zipCode: String? = null

    @field:Element(name = "SUBDIVISION", required = false)
    var subdivision: String? = null

    @field:Element(name = "CARRIER_ROUTE", required = false)
    var carrierRoute: String? = null

    @field:Element(name = "ZONING", required = false)
    var zoning: String? = null

    /**
     * A general school district comes with one element for each school level, and each may be
     * present or absent on its own.
     */
    @field:Element(name = "SCHOOL_DISTRICT", required = false)
    var schoolDistrict: String? = null

    @field:Element(name = "ELEMENTARY_SCHOOL_DISTRICT", required = false)
    var elementarySchoolDistrict: String? = null

    @field:Element(name = "MIDDLE_SCHOOL_DISTRICT", required = false)
    var middleSchoolDistrict: String? = null

    @field:Element(name = "HIGH_SCHOOL_DISTRICT", required = false)
    var highSchoolDistrict: String? = null

    @field:Element(name = "TOPOGRAPHY", required = false)
    var topography: String? = null

    @field:Element(name = "NEIGHBORHOOD_CODE", required = false)
    var neighborhoodCode: String? = null

    /**
     * Parcel numbers stay as text, so any separators or leading zeros in them reach the caller as
     * sent.
     */
    @field:Element(name = "APN", required = false)
    var apn: String? = null

    @field:Element(name = "ALTERNATE_APN", required = false)
    var alternateApn: String? = null

    @field:Element(name = "IMPROVED_PERCENTAGE", required = false)
    var improvedPercentage: String? = null

    @field:Element(name = "LEGAL_DESCRIPTION", required = false)
    var legalDescription: String? = null

    /**
     * Each amount has its own year element, and nothing here ties them together, so an amount may
     * arrive without its year.
     */
    @field:Element(name = "PROPERTY_TAX_AMOUNT", required = false)
    var propertyTaxAmount: String? = null

    @field:Element(name = "TAX_YEAR", required = false)
    var taxYear: String? = null

    @field:Element(name = "ASSESSED_VALUE", required = false)
    var assessedValue: String? = null

    @field:Element(name = "ASSESSMENT_YEAR", required = false)
    var assessmentYear: String? = null

    @field:Element(name = "UNIVERSAL_LAND_USE", required = false)
    var universalLandUse: String? = null

    /**
     * Lot size comes in two units, both read as given with no conversion between them.
     */
    @field:Element(name = "LOT_ACRES", required = false)
    var lotAcres: String? = null

    @field:Element(name = "LOT_SQUARE_FEET", required = false)
    var lotSquareFeet: String? = null

    @field:Element(name = "ROOF_TYPE", required = false)
    var roofType: String? = null

    @field:Element(name = "BUILDING_SQUARE_FEET", required = false)
    var buildingSquareFeet: String? = null

    @field:Element(name = "BASEMENT_TYPE", required = false)
    var basementType: String? = null

    @field:Element(name = "STORIES", required = false)
    var stories: String? = null

    @field:Element(name = "EXTERIOR_WALL", required = false)
    var exteriorWall: String? = null

    @field:Element(name = "TOTAL_UNITS", required = false)
    var totalUnits: String? = null

    @field:Element(name = "BEDROOMS", required = false)
    var bedrooms: String? = null

    /**
     * Total, full and half bathroom counts are read separately; the total is not derived from the
     * other two.
     */
    @field:Element(name = "TOTAL_BATHROOM", required = false)
    var totalBathroom: String? = null

    @field:Element(name = "FULL_BATHROOMS", required = false)
    var fullBathrooms: String? = null

    @field:Element(name = "HALF_BATHROOMS", required = false)
    var halfBathrooms: String? = null

    @field:Element(name = "YEAR_BUILT", required = false)
    var yearBuilt: String? = null

    @field:Element(name = "BUILDING_COMMENTS", required = false)
    var buildingComments: String? = null

    @field:Element(name = "HEAT_TYPE", required = false)
    var heatType: String? = null

    @field:Element(name = "BUILDING_COUNT", required = false)
    var buildingCount: String? = null

    @field:Element(name = "EXTRA_FEATURES", required = false)
    var extraFeatures: String? = null

    /**
     * The estimate and its range, date and two scores are all text, so a range keeps whatever
     * format the reply uses.
     */
    @field:Element(name = "ESTIMATED_VALUE", required = false)
    var estimatedValue: String? = null

    @field:Element(name = "ESTIMATED_VALUE_RANGE", required = false)
    var estimatedValueRange: String? = null

    @field:Element(name = "ESTIMATED_VALUE_EFFECTIVE_DATE", required = false)
    var estimatedValueEffectiveDate: String? = null

    @field:Element(name = "ESTIMATED_VALUE_CONFIDENCE_SCORE", required = false)
    var estimatedValueConfidenceScore: String? = null

    @field:Element(name = "ESTIMATED_VALUE_FORECAST_STANDARD_DEVIATION_SCORE", required = false)
    var estimatedValueForecastStandardDeviationScore: String? = null

    /**
     * For the last sale, the recording date, sale date, price and price per square foot are
     * separate texts, none of them parsed.
     */
    @field:Element(name = "RECORDING_DATE", required = false)
    var recordingDate: String? = null

    @field:Element(name = "SALE_DATE", required = false)
    var saleDate: String? = null

    @field:Element(name = "SALE_PRICE", required = false)
    var salePrice: String? = null

    @field:Element(name = "PRICE_PER_SQUARE_FEET", required = false)
    var pricePerSquareFeet: String? = null

    @field:Element(name = "DEED_TYPE", required = false)
    var deedType: String? = null

    @field:Element(name = "SELLER_NAME", required = false)
    var sellerName: String? = null

    @field:Element(name = "CASH_DOWN", required = false)
    var cashDown: String? = null

    @field:Element(name = "LENDER", required = false)
    var lender: String? = null

    @field:Element(name = "COMPANY_TITLE", required = false)
    var companyTitle: String? = null

    /**
     * The first and second mortgage each have an amount element and a rate element; if the reply
     * omits the second pair, both stay null.
     */
    @field:Element(name = "FIRST_MORTGAGE_AMOUNT", required = false)
    var firstMortgageAmount: String? = null

    @field:Element(name = "FIRST_INTEREST_RATE", required = false)
    var firstInterestRate: String? = null

    @field:Element(name = "SECOND_MORTGAGE_AMOUNT", required = false)
    var secondMortgageAmount: String? = null

    @field:Element(name = "SECOND_INTEREST_RATE", required = false)
    var secondInterestRate: String? = null

    /**
     * These seven sale-history texts are kept whole; splitting them into entries is left to
     * whoever reads this object.
     */
    @field:Element(name = "SALE_HISTORY_RECORDING_DATES", required = false)
    var saleHistoryRecordingDates: String? = null

    @field:Element(name = "SALE_HISTORY_SALE_PRICES", required = false)
    var saleHistorySalePrices: String? = null

    @field:Element(name = "SALE_HISTORY_NOMINALS", required = false)
    var saleHistoryNominals: String? = null

    @field:Element(name = "SALE_HISTORY_BUYER_NAMES", required = false)
    var saleHistoryBuyerNames: String? = null

    @field:Element(name = "SALE_HISTORY_SELLER_NAMES", required = false)
    var saleHistorySellerNames: String? = null

    @field:Element(name = "SALE_HISTORY_DOCUMENT_NUMBERS", required = false)
    var saleHistoryDocumentNumbers: String? = null

    @field:Element(name = "SALE_HISTORY_DOCUMENT_TYPES", required = false)
    var saleHistoryDocumentTypes: String? = null

    /**
     * Mortgage history follows the same scheme as the sale history, with one delimited text per
     * attribute.
     */
    @field:Element(name = "MORTGAGE_HISTORY_DATES", required = false)
    var mortgageHistoryDates: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_AMOUNTS", required = false)
    var mortgageHistoryAmounts: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_LENDERS", required = false)
    var mortgageHistoryLenders: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_CODES", required = false)
    var mortgageHistoryCodes: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_TERMS", required = false)
    var mortgageHistoryTerms: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_FIRST_BORROWER_NAME", required = false)
    var mortgageHistoryFirstBorrowerName: String? = null

    @field:Element(name = "MORTGAGE_HISTORY_SECOND_BORROWER_NAME", required = false)
    var mortgageHistorySecondBorrowerName: String? = null

    /**
     * The rating is kept as text, while the score below is typed.
     */
    @field:Element(name = "PROPENSITY_TO_SELL_RATING", required = false)
    var propensityToSellRating: String? = null

    /**
     * This is the one non-text field: Simple converts the element's text to an Int when reading,
     * and a missing element leaves null.
     */
    @field:Element(name = "PROPENSITY_TO_SELL_SCORE", required = false)
    var propensityToSellScore: Int? = null
}
