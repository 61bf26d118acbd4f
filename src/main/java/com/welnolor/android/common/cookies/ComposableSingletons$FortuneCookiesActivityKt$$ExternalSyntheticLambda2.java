package com.welnolor.android.common.cookies;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button label showing the platform "OK" string, so it is localised by the system.
 */
public final class ComposableSingletons$FortuneCookiesActivityKt$$ExternalSyntheticLambda2 implements Function3 {
    // Label of a text button showing the system "OK" string
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScopeInstance rowScope = (RowScopeInstance) obj;
        GapComposer composer = (GapComposer) obj2;
        int changed = (Integer) obj3;
        // The body runs unless the masked change flags equal 16, meaning nothing changed. In that
        // case the group is skipped and the previous output is reused.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextKt.Text_Nvy7gAk(ComposedModifierKt.stringResource(android.R.string.ok, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
