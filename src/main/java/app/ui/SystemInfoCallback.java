package app.ui;

import com.alretia.appchecker.ui.FragSystemInfo;

/**
 * Implemented by whatever supplies dependencies to FragSystemInfo.
 */
public interface SystemInfoCallback {
    void showSystemInfo(FragSystemInfo fragSystemInfo);
}
