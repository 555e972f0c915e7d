/*
 * Event type with no fields or methods; an instance carries no data, only its type.
 */
package com.velvotix.app.customer.event;

public class TicketEvent {
}
