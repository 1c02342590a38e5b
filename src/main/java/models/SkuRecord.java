/*
 * The details of one product the store sells.
 */
package models;

public final class SkuRecord {
    public final String sku;
    public final String type;
    public final String price;
    public final String title;
    public final String description;

    /**
     * All five arguments are strings, in field order; price is kept as given, and nothing here
     * parses or checks it.
     */
    public SkuRecord(String sku, String type, String price, String title, String description) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
    }
}
