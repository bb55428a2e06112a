// Stand-in for the Mixin library's callback: setting a value ends the method with it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R value;
    private boolean cancelled;

    /**
     * Mixin throws unless cancellable.
     */
    public void setReturnValue(R value) {
        this.value = value;
        cancelled = true;
    }

    public R getReturnValue() {
        return value;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
