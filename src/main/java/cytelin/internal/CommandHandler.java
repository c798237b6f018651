/*
 * Single callback that runs a command for one invocation.
 */
package cytelin.internal;

public interface CommandHandler {
    void execute(CommandInvocation invocation);
}
