package com.rennelia.appmonitor.adapter;

/**
 * The type of DownloadAppDetails' expandable permission list adapter, which that screen declares
 * but never creates; its permissions are shown through PermissionAdapter.
 */
public class ExpandablePermissionAdapter {
}
