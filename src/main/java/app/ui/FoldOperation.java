/*
 * Provides eight shared two-argument functions, one per static instance, selected by kind inside
 * invoke. Kind 0 formats a rating text, kind 1 joins elements into a comma-separated string, and
 * kinds 2 and 3 add a context element to an accumulated CoroutineContext through combine. Kinds 4,
 * 5 and 7 return their first argument unchanged, and kind 6 returns null after passing that
 * argument to StringUtils.checkValue.
 */
package app.ui;

import app.lists.InterceptorKey;

import helpers.StringUtils;

import e4.Intrinsics;

import g4.CombinedContext;
import g4.ContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import o4.Function2;

import p4.Lambda;

import y4.ContextState;

public final class FoldOperation extends Lambda implements Function2 {
   public static final FoldOperation RATING_TEXT = new FoldOperation(0);
   public static final FoldOperation JOIN_NAMES = new FoldOperation(1);
   public static final FoldOperation MERGE_CONTEXT = new FoldOperation(2);
   public static final FoldOperation PLUS_CONTEXT = new FoldOperation(3);
   public static final FoldOperation KEEP_FLAG = new FoldOperation(4);
   public static final FoldOperation KEEP_FIRST = new FoldOperation(5);
   public static final FoldOperation CHECK_AND_CLEAR = new FoldOperation(6);
   public static final FoldOperation KEEP_STATE = new FoldOperation(7);
   public final int kind;

   public FoldOperation(int kind) {
      super(2);
      this.kind = kind;
   }

   /**
    * Only MERGE_CONTEXT reaches the interceptor-aware branch; PLUS_CONTEXT and every other kind
    * fall to acc.plus(element). The merge branch first removes the element's key from acc, so an
    * older entry with that key is replaced, and if nothing else remains the result is the element
    * alone.
    */
   public final CoroutineContext combine(ContextElement element, CoroutineContext acc) {
      CoroutineContext result = element;
      switch (this.kind) {
         case 2: {
            // Adds the element while keeping any continuation interceptor last.
            Intrinsics.i(acc, "acc");
            Intrinsics.i(element, "element");
            CoroutineContext remaining = acc.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            if (remaining != empty) {
               ContinuationInterceptor.Key key = InterceptorKey.INSTANCE;
               ContinuationInterceptor interceptor = (ContinuationInterceptor)remaining.get(key);
               if (interceptor == null) {
                  result = new CombinedContext(element, remaining);
               } else {
                  CoroutineContext left = remaining.minusKey(key);
                  result = left == empty ? new CombinedContext(interceptor, element) : new CombinedContext(interceptor, new CombinedContext(element, left));
               }
            }
            return result;
         }
         default:
            return acc.plus(element);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // Both numbers are divided by ten first, so 75 and 100 are passed on as 7.5 and 10.0,
            // and the result is appended after the fixed prefix.
            return StringUtils.concat("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb\u060c ",
                  Intrinsics.I(((Number)first).intValue() / 10.0, ((Number)second).intValue() / 10.0));
         case 1: {
            String acc = (String)first;
            ContextElement element = (ContextElement)second;
            Intrinsics.i(acc, "acc");
            Intrinsics.i(element, "element");
            // The first element is written without a separator and each later one after ", ",
            // giving for example "A, B, C".
            return acc.length() == 0 ? element.toString() : acc + ", " + element;
         }
         case 2: {
            CoroutineContext acc = (CoroutineContext)first;
            return this.combine((ContextElement)second, acc);
         }
         case 3: {
            CoroutineContext acc = (CoroutineContext)first;
            return this.combine((ContextElement)second, acc);
         }
         case 4: {
            boolean flag = (Boolean)first;
            ContextElement element = (ContextElement)second;
            return flag;
         }
         case 5: {
            ContextElement element = (ContextElement)second;
            return first;
         }
         case 6: {
            StringUtils.checkValue(first);
            ContextElement element = (ContextElement)second;
            return null;
         }
         default: {
            ContextState state = (ContextState)first;
            ContextElement element = (ContextElement)second;
            return state;
         }
      }
   }
}
