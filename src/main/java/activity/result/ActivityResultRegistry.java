package activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Maps string keys to random request codes, routes results by code to registered callbacks, and
 * holds results that arrive before any callback exists.
 */
public abstract class ActivityResultRegistry {

    public Random random = new Random();
    /**
     * requestCodeToKey and keyToRequestCode are inverse maps; generateRequestCode and release
     * update both.
     */
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();
    public final Map<String, LifecycleContainer> keyToLifecycleContainer = new HashMap<String, LifecycleContainer>();
    /**
     * Keys launched but not yet answered; release() keeps their request code so a late result
     * still finds its key.
     */
    public ArrayList<String> launchedKeys = new ArrayList<String>();
    public final transient Map<String, CallbackInfo<?>> keyToCallbackInfo = new HashMap<String, CallbackInfo<?>>();
    /**
     * Results held for keys without a callback; register() delivers and removes them.
     */
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Bundle pendingParcelResults = new Bundle();

    /**
     * Registers a callback for the given key and returns a launcher for it.
     * Results that arrived before registration are delivered to the callback right away.
     *
     * @param key The identifier used for this result
     * @param contract The contract which defines the types used for this generic result
     * @param callback The callback to dispatch to when the result is received
     */
    final public <I, O> ActivityResultLauncher<I> register(final String key,
                                                           ActivityResultContract<I, O> contract,
                                                           final ActivityResultCallback<O> callback) {
        // Find or generate the request code for this key
        final int requestCode = this.generateRequestCode(key);
        // Remember the callback and contract for this key
        keyToCallbackInfo.put(key, new CallbackInfo<O>(callback, contract));

        // Delivered synchronously inside register, before the launcher is returned.
        if (this.pendingResults.containsKey(key)) {
            final O currentPendingResults = (O) pendingResults.get(key);
            pendingResults.remove(key);
            callback.onActivityResult(currentPendingResults);
        }

        // A parceled result is parsed with the contract given now, since none was known when it
        // was stored.
        final ActivityResult pendingParcelResultsActivityResult = pendingParcelResults.getParcelable(key);
        if (pendingParcelResultsActivityResult != null) {
            //we are taking the result from bundle pendingParcelResult
            //from there we are getting the activity result and passing to callback with current contract
            pendingParcelResults.remove(key);
            callback.onActivityResult(contract.parseResult(pendingParcelResultsActivityResult.resultCode, pendingParcelResultsActivityResult.data));
        }

        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                // Adding to launchedKeys before launching keeps release() from dropping the
                // request code mid-flight.
                launchedKeys.add(key);
                // storedCode is null only if release() removed the mapping; the code captured at
                // register time is then reused.
                Integer storedCode = keyToRequestCode.get(key);
                doLaunch(storedCode != null ? storedCode : requestCode, contract, input, options);
            }

            @Override
            public void unregister() {
                release(key);
            }
        };
    }

    /**
     * Returns a unique request code for the given key
     */
    final private int generateRequestCode(final String key) {
        // If it's already associated with a requestCode, early return that code
        Integer existing = this.keyToRequestCode.get(key);
        if (existing != null) {
            return existing;
        }

        //Otherwise, randomly generate new requestCodes until we find one that's available
        int requestCode = this.random.nextInt(0x7fff0000) + 0x00010000;
        // Retries on collision so each code maps to exactly one key.
        while (this.requestCodeToKey.containsKey(requestCode)) {
            requestCode = this.random.nextInt(0x7fff0000) + 0x00010000;
        }
        this.requestCodeToKey.put(requestCode, key);
        this.keyToRequestCode.put(key, requestCode);
        return requestCode;
    }

    /**
     * Extension point for subclasses to handle the actual launching of the {@code requestCode}
     *
     * @param requestCode The request code to use during the launch
     * @param contract The contract which defines the types used for this generic result
     * @param input The input supplied to the launch() method
     * @param options Additional options for how to launch the activity
     */
    public abstract <I, O> void doLaunch(int requestCode, @NonNull ActivityResultContract<I, O> contract, @SuppressLint("UnknownNullness") I input, @Nullable ActivityOptionsCompat options);

    /**
     * Delivers the result for a given {@code requestCode} to its registered callback,
     * or stores it until a callback is registered.
     *
     * @param requestCode  the request code the result was delivered for
     * @param resultCode   the result code for this result
     * @param data         any associated data for this result
     *
     * @return {@code true} if the request code belongs to this registry
     */
    final public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Codes not created by this registry return false and are left to the caller.
        final String key = this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }

        // Answered, so release() may now drop this key's request code.
        this.launchedKeys.remove(key);
        final CallbackInfo callbackInfo = this.keyToCallbackInfo.get(key);
        // With a callback present the result is parsed and delivered at once, and nothing is
        // stored.
        if (callbackInfo != null && callbackInfo.callback != null) {
            callbackInfo.callback.onActivityResult((Object) callbackInfo.contract.parseResult(resultCode, data));
            return true;
        }

        // No callback registered yet, so store the result until one is
        this.pendingResults.remove(key);
        this.pendingParcelResults.putParcelable(key, new ActivityResult(resultCode, data));
        return true;
    }

    /**
     * Clears internal state for the given {@code key}
     * @param key The unique identifier to release
     */
    final public void release(final String key) {
        // A launched key keeps its code mapping so its result can still be routed; otherwise both
        // maps forget it.
        if (!this.launchedKeys.contains(key)) {
            final Integer requestCode = this.keyToRequestCode.remove(key);
            if (requestCode != null) {
                this.requestCodeToKey.remove(requestCode);
            }
        }

        this.keyToCallbackInfo.remove(key);
        // Undelivered results are dropped with a warning rather than delivered.
        if (pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + this.pendingResults.get(key));
            this.pendingResults.remove(key);
        }

        if (this.pendingParcelResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + this.pendingParcelResults.getParcelable(key));
            this.pendingParcelResults.remove(key);
        }

        LifecycleContainer lifecycleContainer = this.keyToLifecycleContainer.get(key);
        if (lifecycleContainer != null) {
            // Each stored observer is passed to lifecycle.removeObserver before the list is cleared and the
            // key's container removed.
            Iterator<LifecycleEventObserver> ite = lifecycleContainer.observers.iterator();
            while (ite.hasNext()) {
                lifecycleContainer.lifecycle.removeObserver(ite.next());
            }
            lifecycleContainer.observers.clear();
            this.keyToLifecycleContainer.remove(key);
        }
    }

    /**
     * Internal class for storing the callback and contract for a key
     */
    public static class CallbackInfo<O> {
        /**
         * May be null; onActivityResult then stores the result instead of delivering it.
         */
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackInfo(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }


    /**
     * Internal class for storing the lifecycle and its observers for a specific key
     */
    public static class LifecycleContainer {
        public final Lifecycle lifecycle;
        public final ArrayList<LifecycleEventObserver> observers;

        public LifecycleContainer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            this.observers = new ArrayList<LifecycleEventObserver>();
        }
    }

}
