/*
 * Picks the auto-shelving subtle JIT type from network state alone: OFFLINE when there is no
 * network, otherwise NONE, ignoring shelf support.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.controller;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.SubtleJITController;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITType;

public class EASubtleJITController extends SubtleJITController
{
    @Override
    public SubtleJITType getJitType(boolean noNetwork, boolean shelfSupported) {
        return (noNetwork ? SubtleJITType.OFFLINE : SubtleJITType.NONE);
    }
}
