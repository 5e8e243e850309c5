package app.media;

/** A link label: an app link or unclassified, with optional text. */
public final class LinkLabel {

  public final String text;
  public final boolean appLink;

  public LinkLabel(final String text, final boolean appLink) {
    this.text = text;
    this.appLink = appLink;
  }

  /**
   * Gives "Applink(x)" or "Unclassified", with no parentheses when text is null.
   */
  @Override
  public final String toString() {
    String result = "Unclassified";
    if (this.appLink) {
      result = "Applink";
    }
    if (this.text != null) {
      result += "(" + this.text + ")";
    }
    return result;
  }
}
