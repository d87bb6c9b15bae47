/*
 * Holds one final reference to an OrderHelper and does nothing else.
 */
package com.jallatro.order;

final class OwnerRef {
   final OrderHelper owner;

   OwnerRef(OrderHelper owner) {
      this.owner = owner;
   }
}
