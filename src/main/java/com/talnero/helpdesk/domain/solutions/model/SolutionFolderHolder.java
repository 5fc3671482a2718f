/*
 * Wrapper around a single SolutionFolder, with only a getter and a toString that embeds the
 * folder's own toString.
 */
package com.talnero.helpdesk.domain.solutions.model;

public class SolutionFolderHolder {
    private SolutionFolder folder;

    public SolutionFolder getFolder() {
        return folder;
    }

    @Override
    public String toString() {
        return "SolutionFolderHolder{" +
                "folder=" + folder +
                '}';
    }
}
