/*
 * Two constant string tables: subscription SKUs for removing ads, for monthly, six-month and
 * twelve-month terms, and ad unit ids.
 */
package app.startup;

public final class ProductIds {
  public static final String[] productSkus = {"remove_ads_monthly", "remove_ads_6month", "remove_ads_12months"};
  public static final String[] adIds = {
      "YOUR_AD_UNIT_ID_1",
      "YOUR_AD_UNIT_ID_2",
      "YOUR_AD_UNIT_ID_3",
      "YOUR_AD_UNIT_ID_4",
      "YOUR_AD_UNIT_ID_5",
  };
}
