package app.ui;

/**
 * Callback used when an XmlSourceDialog item is selected.
 */
public interface ItemCallback { public void onItemSelected(XmlSourceDialog d); }
