// Replacement for the Dexter permission library's PermissionRequest.
package com.karumi.dexter.listener;

/**
 * Holds no permission name, unlike Dexter's, which has getName().
 */
public class PermissionRequest {
}
