/*
 * Pairs a type string with an optional TemplateDataModel, so one list can carry both template
 * entries and entries that have only a type.
 */
package ph.talrolor.photoslideshowwithmusic.model;

public class MasterTemplateWithAdsDataModel {

    public String type;
    public TemplateDataModel ml;

    public MasterTemplateWithAdsDataModel(String type, TemplateDataModel template) {
        this.type = type;
        this.ml = template;
    }

    /**
     * Leaves ml null, so code reading ml must first check the type.
     */
    public MasterTemplateWithAdsDataModel(String type) {
        this.type = type;
    }
}
