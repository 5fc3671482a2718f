package com.ralrolor.attachment.common.provider;

import androidx.core.content.FileProvider;

/**
 * Provider for attachment based files.
 */
public class FileProviderForAttachmentModule extends FileProvider {
}
