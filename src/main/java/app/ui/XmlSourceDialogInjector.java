package app.ui;

/**
 * Injection entry point for XmlSourceDialog.
 */
public interface XmlSourceDialogInjector { public void injectXmlSourceDialog(XmlSourceDialog d); }
