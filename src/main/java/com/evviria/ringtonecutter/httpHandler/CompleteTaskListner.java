/*
 * Callback that receives a fetched body, or null, along with the caller's request code.
 */
package com.evviria.ringtonecutter.httpHandler;

public interface CompleteTaskListner {
    void completeTask(String result, int response_code);
}
