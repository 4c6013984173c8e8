package webbridge;

/**
 * What a screen hands the home tab's web page (HomeH5BrowseFragment.setOnBrowseListener) to hear
 * about its browsing.
 */
public interface OnBrowseListener {
}
