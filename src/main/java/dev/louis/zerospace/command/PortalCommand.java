/*
 * Registers a "zerospace" command for sources with permission level 4, with two subcommands,
 * reloadConfig and setPortalEnd. Each subcommand runs a static handler that calls into Zerospace
 * and then reports to the sender.
 */
package dev.louis.zerospace.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.louis.zerospace.Zerospace;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class PortalCommand {
    public static void register(){
        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, commandExecutionEnvironment) -> {
            // The requirement sits on the base literal, so it also covers both subcommands.
            LiteralArgumentBuilder<class_2168> baseCommand = class_2170.method_9247("zerospace").requires(
                    commandSourceStack -> commandSourceStack.method_9259(4));
            baseCommand.then(class_2170.method_9247("reloadConfig").executes(PortalCommand::reloadConfig));
            baseCommand.then(class_2170.method_9247("setPortalEnd").executes(PortalCommand::setPortalEnd));
            commandDispatcher.register(baseCommand);
        });
    }

    private static int setPortalEnd(CommandContext<class_2168> context) {
        // The portal end takes the sender's exact position and world, so running the command from
        // a different spot or dimension moves it.
        class_243 pos = context.getSource().method_9222();
        class_3218 world = context.getSource().method_9225();

        Zerospace.setPortal(world, pos);
        // method_45068 sends only to the sender, and the message includes the position and the
        // dimension identifier from method_29177.
        context.getSource().method_45068(class_2561.method_30163("Portal set to " + pos + " in " + world.method_27983().method_29177() + "."));
        return 1;
    }

    private static int reloadConfig(CommandContext<class_2168> context) {
        Zerospace.reloadConfig();
        // Passing true also broadcasts the feedback to other operators, unlike the setPortalEnd
        // message.
        context.getSource().method_9226(() -> class_2561.method_30163("Zerospace Config was reloaded"), true);
        return 1;
    }
}
