package currency;

/**
 * Shows a cost with the account's currency symbol before it.
 */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    public static String format(String cost, String currencySymbol) {
        return currencySymbol == null ? cost : currencySymbol + " " + cost;
    }
}
