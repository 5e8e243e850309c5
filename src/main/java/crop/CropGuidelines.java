package crop;

/** When the crop window shows its rule-of-thirds guidelines. */
public enum CropGuidelines {
    OFF,
    ON_TOUCH,
    ON
}
